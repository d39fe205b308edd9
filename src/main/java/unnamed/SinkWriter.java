/*
 * Only holds state: the frame buffer, the sink set after construction, the two enqueue flags, a
 * frame count, and the Source kept as errorHandler. No method here acts on any of them.
 */
package unnamed;

/**
 * Buffers frames written from any thread and writes them to the transport's sink in the
 * background; write and flush tasks are enqueued at most once each.
 */
public final class SinkWriter {
    public final Object lock = new Object();
    public final Buffer2 buffer = new Buffer2();
    public final Source errorHandler;
    public Sink sink;
    public boolean writeEnqueued;
    public boolean flushEnqueued;
    public int queuedFrames;

    public SinkWriter(Source errorHandler) {
        this.errorHandler = errorHandler;
    }
}
