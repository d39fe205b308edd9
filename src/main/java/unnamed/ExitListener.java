/*
 * A dialog click handler that takes the same action for every kind and every button.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog button that leaves the app: closes every activity of the task (kind 3: mandatory update). */
public final class ExitListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public ExitListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finishing, so it does not outlive the activity that owns
        // it.
        dialog.dismiss();
        activity.finishAffinity();
    }
}
