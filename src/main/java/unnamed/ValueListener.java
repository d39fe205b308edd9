/*
 * Implementations provide both a data receiver and a dispatch to a listener.
 */
package unnamed;

/** Takes a value delivered later (a Bundle), or hands an event to a listener. */
public interface ValueListener {
    void onBundle(Object data);

    void dispatchTo(Object listener);
}
