/*
 * Buffered stream with a 64 KiB initial buffer, used to mark, read ahead and rewind input. reset
 * rethrows its IOException unchecked.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** A buffered stream that can be rewound to its mark for another decode attempt. */
public final class MarkableInputStream extends BufferedInputStream {
    public final BufferPool pool;

    public MarkableInputStream(InputStream in, BufferPool pool) {
        super(in, 64 * 1024);
        this.pool = pool;
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            // reset fails when no mark is set or when more than the mark limit was read since the
            // mark. Wrapping lets callers rewind without catching checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /** Caps the mark limit at the buffer size, so later reads no longer grow the buffer. */
    public synchronized void fixMarkLimit() {
        // After this call, reading more than buf.length bytes past the mark makes the next reset
        // fail.
        marklimit = buf.length;
    }

    /** Drops the buffer; the stream cannot be read afterwards. */
    public synchronized void release() {
        buf = null;
    }
}
