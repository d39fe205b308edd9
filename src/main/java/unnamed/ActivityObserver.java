/*
 * Single-method callback; an implementation is handed a BaseActivity2 each time attach is called.
 */
package unnamed;

/** Watches activities as they come up. */
public interface ActivityObserver {
    void attach(BaseActivity2 activity);
}
