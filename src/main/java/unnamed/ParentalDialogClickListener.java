/*
 * Closes the parental-control dialog for both the close and the cancel button; the kind passed to
 * the constructor makes no difference to onClick.
 */
package unnamed;

import android.view.View;

/** The parental-control dialog's close (kind 0) and cancel (kind 1) buttons: both dismiss it. */
public final class ParentalDialogClickListener implements View.OnClickListener {
    public final MediaFeatureController controller;

    public ParentalDialogClickListener(MediaFeatureController controller, byte kind) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.dismissDialog();
    }
}
