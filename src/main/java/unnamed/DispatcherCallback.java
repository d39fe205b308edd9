package unnamed;

import android.window.OnBackInvokedDispatcher;

/** A platform back dispatcher and the priority callbacks are registered with on it. */
public final class DispatcherCallback {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public DispatcherCallback(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }
}
