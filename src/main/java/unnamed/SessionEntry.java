/*
 * Keeps one DRM session's state as plain mutable fields. onError is the only method, and it
 * records the failure.
 */
package unnamed;

import android.os.Handler;

/**
 * A DRM playback session: where its provisioning requests come from, the one in flight, the
 * handler they are posted to, how many users hold it, and the error that ended it.
 */
public final class SessionEntry {
    /** Makes the session's provisioning requests. */
    public interface KeySource {
        KeyRequest createRequest();
    }

    public final KeySource source;
    public final Handler handler;
    public KeyRequest currentRequest;
    /**
     * Not changed by anything here; the code that takes and releases the session must keep it
     * balanced.
     */
    public int refCount;
    public Exception error;
    public int errorSource;

    public SessionEntry(KeySource source, Handler handler) {
        this.source = source;
        this.handler = handler;
    }

    /** Ends the session: the request in flight is dropped and the error with its source is kept. */
    public void onError(int errorSource, Exception error) {
        // A later error overwrites the earlier one together with its source.
        this.currentRequest = null;
        this.errorSource = errorSource;
        this.error = error;
    }
}
