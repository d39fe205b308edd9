/*
 * Each method passes its arguments to delegate unchanged, and the class is not final, so a
 * subclass can override only the calls it needs to change.
 */
package unnamed;

import java.io.IOException;

/** A sink that passes every call on to delegate. */
public class ForwardingWriter {

    public final OutputSink delegate;

    public ForwardingWriter(OutputSink delegate) {
        this.delegate = delegate;
    }

    public void writeBuffer(long byteCount, Buffer2 source) throws IOException {
        delegate.writeBuffer(byteCount, source);
    }

    public void flush() throws IOException {
        delegate.flush();
    }

    public void close() throws IOException {
        delegate.close();
    }
}
