package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ByteReader {
    /**
     * Implementations fill out with at most maxLength bytes, waiting no longer than timeoutMs
     * milliseconds.
     */
    int readBytes(int timeoutMs, byte[] out, int maxLength) throws IOException;

    /** Reads exactly length bytes; a stream that ends first is an invalid profile. */
    static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] out = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(out, read, length - read);
            if (n < 0) throw new IllegalStateException("Not enough bytes to read: " + length);
            read += n;
        }
        return out;
    }
}
