package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Routes back, on release, from the uncancelable screen dialog to the callback. */
public final class ScreenKeyListener implements DialogInterface.OnKeyListener {
    public final ScreenCallback callback;
    public final byte kind;

    public ScreenKeyListener(ScreenCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            callback.onBack();
        }
        return true;
    }
}
