/*
 * Single-method callback; the result is passed untyped, as an Object.
 */
package unnamed;

/** Receives the outcome of an activity started for a result. */
public interface ActivityResultListener {
    void onActivityResult(Object result);
}
