/*
 * y is an xn8 with kind 0, created once when the class loads.
 */
package unnamed;

/** Holds the shared v39 marker y. */
public final class xv8 {
    public static final v39 y = new xn8((byte) 0);
}
