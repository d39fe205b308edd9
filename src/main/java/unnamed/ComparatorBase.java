/*
 * Gives the orderings a shared Comparator supertype whose constructor ignores its int argument.
 */
package unnamed;

import java.util.Comparator;

/** Base of the orderings. */
public abstract class ComparatorBase implements Comparator {
    public ComparatorBase(int unused) {
    }
}
