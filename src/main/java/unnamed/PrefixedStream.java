/*
 * Counts prefixLeft down per byte, then switches to rest for good. Only the single-byte read is
 * overridden, so InputStream's bulk reads go byte by byte; close() shuts rest and leaves prefix
 * open.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads prefixLength bytes from prefix, then the rest of the stream. */
public final class PrefixedStream extends InputStream {
    private final InputStream prefix;
    private int prefixLeft;
    private final InputStream rest;

    public PrefixedStream(InputStream prefix, int prefixLength, InputStream rest) {
        this.prefix = prefix;
        this.prefixLeft = prefixLength;
        this.rest = rest;
    }

    @Override
    public int read() throws IOException {
        if (prefixLeft > 0) {
            prefixLeft--;
            return prefix.read();
        }
        return rest.read();
    }

    @Override
    public void close() throws IOException {
        rest.close();
    }
}
