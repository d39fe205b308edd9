/*
 * A mutable holder of the seed source shared by filter functions.
 */
package unnamed;

/** Holds the seed every filter function is applied with. */
public final class FilterHolder {
    public Object seedSource;
}
