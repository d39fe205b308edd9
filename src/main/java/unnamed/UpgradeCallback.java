/*
 * A single-method callback that the upgrade dialog's close buttons invoke.
 */
package unnamed;

/** Told when the upgrade dialog is closed without upgrading. */
public interface UpgradeCallback {
    void onCancel();
}
