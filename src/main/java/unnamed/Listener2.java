/*
 * Declares a single no-argument start callback.
 */
package unnamed;

public interface Listener2 {
    void onStart();
}
