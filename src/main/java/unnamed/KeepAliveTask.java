/*
 * Sends a request for the client's session and uri, then reposts itself after intervalMs, so one
 * run starts a cycle that repeats until it is removed from the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Keeps an RTSP session alive: an OPTIONS request every intervalMs. */
public final class KeepAliveTask implements Runnable {
    public final RtspClientState client;
    public final long intervalMs;
    /**
     * Bound to the creating thread's looper, or to the main looper when that thread has none.
     */
    public final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    public boolean started;

    public KeepAliveTask(RtspClientState client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.sender.send(client.sender.buildRequest(4, client.sessionId, HeaderFactory.create(0, new Object[0], null), client.uri));
        handler.postDelayed(this, intervalMs);
    }
}
