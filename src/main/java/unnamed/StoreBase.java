/*
 * Base class that keeps the StoreSpec it was built from.
 */
package unnamed;

/** A store made from a StoreSpec. */
public class StoreBase {

    public final StoreSpec spec;

    public StoreBase(StoreSpec spec) {
        this.spec = spec;
    }
}
