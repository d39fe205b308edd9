/*
 * A single callback for a dialog the user cancelled.
 */
package unnamed;

/** Told when the user cancels a dialog, before it is dismissed. */
public interface DialogCancelListener {
    void onCancel();
}
