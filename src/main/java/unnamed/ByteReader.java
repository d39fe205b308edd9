package unnamed;

import java.io.IOException;

public interface ByteReader {
    /**
     * Implementations fill out with at most maxLength bytes, waiting no longer than timeoutMs
     * milliseconds.
     */
    int readBytes(int timeoutMs, byte[] out, int maxLength) throws IOException;
}
