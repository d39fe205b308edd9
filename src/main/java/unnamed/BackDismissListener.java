/*
 * Ties a back callback's lifetime to a dialog. Set as the dialog's dismiss listener, it removes
 * callback from dispatcher, so back presses stop reaching the callback once the dialog is gone.
 */
package unnamed;

import android.content.DialogInterface;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Unregisters a dialog's back callback when the dialog is dismissed. */
public final class BackDismissListener implements DialogInterface.OnDismissListener {
    public final OnBackInvokedDispatcher dispatcher;
    public final OnBackInvokedCallback callback;

    public BackDismissListener(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
