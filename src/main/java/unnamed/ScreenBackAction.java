package unnamed;

import android.app.Dialog;

/** Back on API 33+ for the screen dialog: closes it and tells the callback. */
public final class ScreenBackAction implements Runnable {
    public final ScreenCallback callback;
    public final Dialog dialog;

    public ScreenBackAction(ScreenCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        callback.onBack();
    }
}
