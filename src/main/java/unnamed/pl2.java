/*
 * Holds one codec name, a, fixed at construction.
 */
package unnamed;

/** A codec as offered by the platform; a is its name. */
public final class pl2 {

    public final String a;

    public pl2(String a) {
        this.a = a;
    }
}
