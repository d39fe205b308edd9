/*
 * Holds one shared instance, f, built once when the class loads.
 */
package unnamed;

/** The event store's limits; f is the default set the store is built with. */
public final class hn {
    public static final hn f = new hn();
}
