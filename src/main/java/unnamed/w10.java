/*
 * Pairs a Java class a with one static map b that every instance shares.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A Kotlin class reference: the Java class a, and the Kotlin names of classes (b). */
public final class w10 {
    public static final Map b = new HashMap();

    public final Class a;

    public w10(Class a) {
        this.a = a;
    }
}
