/*
 * Helpers for API 33 back dispatch: registration at overlay priority and a cast from Object.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedHelper {
    /** Registers above the default priority, so the app's callback runs before the system's. */
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback asCallback(Object callback) {
        // Throws ClassCastException when callback is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }
}
