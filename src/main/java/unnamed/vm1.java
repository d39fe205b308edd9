/*
 * Exposes only the shared instance Z, with no fields or methods.
 */
package unnamed;

/** The checker of EventRecord's enum field, named in its schema as Z. */
public final class vm1 {
    public static final vm1 Z = new vm1();
}
