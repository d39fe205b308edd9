/*
 * A key listener for launcher dialogs that consumes every back key event and acts only when the
 * key is released.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back on a blocking launcher dialog: kind 0 leaves the app, kind 2 runs the dialog's exit action. */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Object target;
    public final byte kind;

    public BackKeyListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A back key-down is consumed with no action and other keys pass through, so the action
        // fires once per press, on key up.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        if (kind == 2) {
            ((Runnable) target).run();
        } else {
            // The dialog is dismissed first; then the activity and every activity below it with
            // the same affinity are finished.
            dialog.dismiss();
            ((Activity) target).finishAffinity();
        }
        return true;
    }
}
