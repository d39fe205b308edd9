// Stand-in for the transport's byte sink: takes bytes from a buffer.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Sink extends Closeable {
    void write(long byteCount, Buffer2 source) throws IOException;
}
