// Stand-in for the transport's byte sink: takes bytes from a buffer and flushes them on.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Sink extends Closeable {
    void write(long byteCount, Buffer2 source) throws IOException;

    void flush() throws IOException;
}
