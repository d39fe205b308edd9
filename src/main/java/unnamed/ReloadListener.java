/*
 * A single no-argument callback; what loading again means is up to implementers.
 */
package unnamed;

/** Asked to load its content again. */
public interface ReloadListener {
    void onReload();
}
