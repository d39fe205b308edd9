/*
 * Adapts a Runnable to OnBackInvokedCallback, so once the callback is registered each back
 * invocation runs the action.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/** An API 33 back callback that runs the given action. */
public final class BackCallback implements OnBackInvokedCallback {
    public final Runnable action;
    public final byte kind;

    public BackCallback(Runnable action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        action.run();
    }
}
