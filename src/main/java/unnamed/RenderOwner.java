/*
 * Handler callback that rebuilds a frame timestamp from message 0 and passes it to
 * postFrameTimestamp on the given looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Receives the timestamps of rendered frames on its handler's thread. */
public abstract class RenderOwner implements Handler.Callback {
    public final Handler handler;

    public RenderOwner(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    public abstract void postFrameTimestamp(long presentationTimeUs);

    /** Message 0 carries a timestamp split into arg1 (high 32 bits) and arg2 (low 32 bits). */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        // Masking arg2 stops its sign from spreading into the high half; arg1 1 and arg2 -1 give
        // 8589934591.
        postFrameTimestamp(((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL));
        return true;
    }
}
