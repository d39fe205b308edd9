/*
 * Handler whose every message passes through processMessage, which by default does the normal
 * dispatch. Subclasses override processMessage to intercept messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler on a given looper whose dispatch runs processMessage; the kind tells the call sites apart. */
public class LooperHandler extends Handler {
    public final byte kind;

    public LooperHandler(Looper looper, byte kind) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void dispatchMessage(Message message) {
        // Overriding dispatchMessage, not handleMessage, also routes posted Runnables through
        // processMessage.
        processMessage(message);
    }

    public void processMessage(Message message) {
        super.dispatchMessage(message);
    }
}
