// Stand-in for one HTTP/2 stream's outbound flow-control state (outside code): its send window, the
// bytes buffered behind it and the writer (group) it sends through; group.holder is the connection window.
package unnamed;

import java.io.IOException;

public final class DataStream {
    public final MessengerIpcClient group;
    public final int id;
    public int window;
    public int pending;
    public boolean finished;
    public final Buffer2 buffer = new Buffer2();

    public DataStream(MessengerIpcClient group, int id, int window, Object owner) {
        this.group = group;
        this.id = id;
        this.window = window;
    }

    public void acknowledge(int delta) {
        window += delta;
    }

    /** Sends up to max buffered bytes. */
    public void drainTo(int max, SegmentCounter counter) {
        int n = (int) Math.min(max, buffer.size);
        if (n > 0 || finished) {
            sendTo(n, buffer, finished && n == buffer.size);
            counter.total++;
        }
    }

    public void sendTo(int byteCount, Buffer2 source, boolean last) {
        window -= byteCount;
        ((DataStream) group.holder).window -= byteCount;
        try {
            ((OutputSink) group.output).writeBuffer(byteCount, source);
        } catch (IOException e) {
            BufferUtils.reportError(e);
        }
        if (last) {
            finished = false;
        }
    }
}
