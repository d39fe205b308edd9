/*
 * A single void hook; implementers decide what perform refreshes.
 */
package unnamed;

/** A refresh run later from the main thread. */
public interface RefreshAction {
    void perform();
}
