/*
 * A callback with no arguments, run when the user cancels.
 */
package unnamed;

/** Told when the user cancels (a back key or a dismissed dialog). */
public interface CancelListener {
    void onCancel();
}
