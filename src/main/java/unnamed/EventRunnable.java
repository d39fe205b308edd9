/*
 * Captures the arguments of one listener call so the call can be posted and replayed later. Kind 1
 * reads the listener from a TaskHolder's secondary field; every other kind reads it from a
 * RequestWrapper's body.
 */
package unnamed;

/**
 * Delivers one renderer event to its listener on the listener's thread. Kind 1: a video event of
 * a TaskHolder dispatcher; audio kinds: 2 track initialized, 3 track released, 4 underrun, 5 sink error.
 */
public final class EventRunnable implements Runnable {
    public final byte kind;
    public final Object dispatcher;
    public final Object arg;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public EventRunnable(Object dispatcher, Object arg, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.arg = arg;
        this.bufferSize = 0;
        this.bufferSizeMs = 0L;
        this.elapsedSinceLastFeedMs = 0L;
    }

    /**
     * The underrun form fixes kind 4 and records the three counters; the other constructor leaves
     * them at 0.
     */
    public EventRunnable(RequestWrapper dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.kind = 4;
        this.dispatcher = dispatcher;
        this.arg = null;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        // Kind 1 is tested before the RequestWrapper cast below, because its dispatcher is a
        // TaskHolder and that cast would fail.
        if (kind == 1) {
            ((PlaybackListener) ((TaskHolder) dispatcher).secondary).onVideoSizeChanged((EventData) arg);
            return;
        }
        RequestBody listener = ((RequestWrapper) dispatcher).body;
        switch (kind) {
            case 2:
                listener.onAudioTrackInitialized((CacheKeyFactory) arg);
                break;
            case 3:
                listener.onAudioTrackReleased((CacheKeyFactory) arg);
                break;
            case 4:
                listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
                break;
            // Any kind other than 1 to 4 lands here, so arg must then be an Exception.
            default:
                listener.onAudioSinkError((Exception) arg);
        }
    }
}
