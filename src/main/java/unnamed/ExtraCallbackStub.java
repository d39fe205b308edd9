/*
 * Holds its callback weakly so the stub does not keep it alive; callback.get() returns null once
 * the callback is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** The session's extra-binder callback for one controller callback, held weakly. */
public final class ExtraCallbackStub {
    public final WeakReference<ControllerCallback> callback;

    public ExtraCallbackStub(ControllerCallback callback) {
        this.callback = new WeakReference<>(callback);
    }
}
