/*
 * Bridges the platform's back callback to the app's BackHandler interface, so handlers need no
 * platform types; each invocation is forwarded once.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/** Passes the platform's back callback on to a BackHandler. */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackHandler handler;
    public final byte kind;

    public BackCallbackAdapter(BackHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        handler.onBackInvoked();
    }
}
