/*
 * Moves bytes from a SinkWriter's shared pending buffer into its downstream sink, in one of two
 * modes. Under the pipe's lock it transfers data into a local Buffer2 and clears the matching
 * enqueued flag. It then writes to the sink outside the lock, so other threads can keep appending
 * while the write runs.
 */
package unnamed;

public final class WriteTask extends WorkTask {
    // 0: write complete segments, otherwise write everything and flush
    public final byte mode;
    public final SinkWriter pipe;

    public WriteTask(SinkWriter pipe, byte mode) {
        super(pipe, (byte) 0);
        this.mode = mode;
        this.pipe = pipe;
        TraceMarks.link();
    }

    @Override
    public final void doWrite() throws java.io.IOException {
        switch (this.mode) {
            case 0: {
                Buffer2 buffer = new Buffer2();
                TraceMarks.startTask();
                TraceScope scope;
                try {
                    scope = TraceMarks.scope;
                    scope.getClass();
                    SinkWriter sink;
                    int queued;
                    synchronized (this.pipe.lock) {
                        Buffer2 pending = this.pipe.buffer;
                        // Only complete segments are moved. A partly filled tail segment stays
                        // pending for a later write.
                        buffer.write(pending.completeSegmentSize(), pending);
                        sink = this.pipe;
                        sink.writeEnqueued = false;
                        queued = sink.queuedFrames;
                    }
                    sink.sink.write(buffer.size, buffer);
                    synchronized (this.pipe.lock) {
                        // Subtracts the count read earlier instead of zeroing it, so frames queued
                        // during the unlocked write stay counted.
                        this.pipe.queuedFrames -= queued;
                    }
                } catch (Throwable e) {
                    // A failure while touching the trace scope is attached as suppressed to the
                    // original exception, which is then rethrown.
                    try {
                        TraceMarks.scope.getClass();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                scope.getClass();
                return;
            }
            default: {
                Buffer2 buffer = new Buffer2();
                TraceMarks.startTask();
                TraceScope scope;
                try {
                    scope = TraceMarks.scope;
                    scope.getClass();
                    SinkWriter sink;
                    synchronized (this.pipe.lock) {
                        Buffer2 pending = this.pipe.buffer;
                        // Takes every pending byte, including a partial segment. The flush after
                        // writing then pushes the sink's data onward.
                        buffer.write(pending.size, pending);
                        sink = this.pipe;
                        sink.flushEnqueued = false;
                    }
                    sink.sink.write(buffer.size, buffer);
                    this.pipe.sink.flush();
                } catch (Throwable e) {
                    try {
                        TraceMarks.scope.getClass();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                scope.getClass();
                return;
            }
        }
    }
}
