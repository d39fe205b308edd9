/*
 * Wraps one Java Class, returned unchanged by a, as a u72 classifier.
 */
package unnamed;

/** The classifier of a Java class. */
public final class v10 implements u72 {
    private final Class jClass;

    public v10(Class jClass) {
        this.jClass = jClass;
    }

    public Class a() {
        return jClass;
    }
}
