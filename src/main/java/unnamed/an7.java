/*
 * Holds g, a Guava Function that names an extractor by the simple name of its runtime class.
 */
package unnamed;

import com.google.common.base.Function;

public final class an7 {
    /** An extractor's name: the simple name of its class. */
    public static final Function g = extractor -> extractor.getClass().getSimpleName();
}
