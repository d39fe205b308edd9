/*
 * Links an Activity's OnBackInvokedDispatcher to a BackHandler. registerBackCallback wraps the
 * handler in a BackCallbackAdapter, registers it through BackInvokedHelper and returns the
 * wrapper, which is what unregisterBackCallback later needs. Both methods take the dispatcher as
 * Object and cast it, so pass the value from getBackDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcherCompat {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackHandler callback) {
        // A null handler fails here, before anything is registered.
        Objects.requireNonNull(callback);
        BackCallbackAdapter backCallback =
                new BackCallbackAdapter(callback, (byte) 0);
        BackInvokedHelper.registerCallback((OnBackInvokedDispatcher) dispatcher, backCallback);
        return backCallback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = BackInvokedHelper.asCallback(callback);
        ((OnBackInvokedDispatcher) dispatcher)
                .unregisterOnBackInvokedCallback(backCallback);
    }
}
