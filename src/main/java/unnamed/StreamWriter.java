/*
 * Sends outgoing RTSP messages in order. send joins and encodes the lines on the caller's thread,
 * then queues the write on a single-thread executor. Messages therefore reach output one at a
 * time, in the order send was called.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends RTSP messages over a connection's output, one at a time on its own thread. */
public final class StreamWriter {
    public final OutputStream output;
    public final ExecutorService sender = Executors.newSingleThreadExecutor();

    public StreamWriter(OutputStream output) {
        this.output = output;
    }

    /** Writes the message's lines joined by CRLF. */
    public void send(List lines) {
        byte[] bytes = new RtspLineSplitter(RtspMessageUtil.LINE_SEPARATOR, (byte) 4).join(lines).getBytes(StandardCharsets.UTF_8);
        sender.execute(new TaskDispatcher2(this, bytes, (ItemList) ImmutableList.copyOf(lines)));
    }
}
