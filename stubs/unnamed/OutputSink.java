// Stand-in for an HTTP/2 connection's frame writer (outside code): takes buffered bytes, flushes, closes.
package unnamed;

import java.io.IOException;

public interface OutputSink {
    void writeBuffer(long byteCount, Buffer2 source) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
