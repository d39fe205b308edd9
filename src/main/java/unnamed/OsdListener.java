/*
 * A single-method callback, so it can be supplied as a lambda.
 */
package unnamed;

/** Shows a short on-screen message (the subtitle delay OSD). */
public interface OsdListener {
    void showMessage(String message);
}
