/*
 * Walks parsed chunks out of a shared byte buffer. Each next call seeks the buffer to the saved
 * offset, asks the parser for one chunk, then stores where that read ended, so position moves
 * forward until it reaches size. hasNext reads ahead by calling next and parks the chunk in
 * pending, and next hands that chunk back first. With no buffer, iteration ends at once.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ChunkIterator implements Iterator, Closeable {

    /**
     * Sentinel kept in pending once the end is seen. It is only ever compared by identity.
     */
    public static final Marker EOF_MARKER = new Marker("eof ", (byte) 1);
    /**
     * Read by toString, which joins its entries.
     */
    public final ArrayList history = new ArrayList();
    public ChunkParser parser;
    public BufferSource buffer;
    public Chunk pending = null;
    public long size = 0;
    /**
     * Offset of the next chunk in buffer. It is replaced by the parser's read position after each
     * parse.
     */
    public long position = 0;

    static {
        Logging.forClass(ChunkIterator.class);
    }

    @Override
    public void close() {

    }

    @Override
    public final Chunk next() {
        // A chunk read ahead by hasNext is returned first and then cleared, so it is handed out
        // only once.
        if (pending != null && pending != EOF_MARKER) {
            Chunk nextChunk = pending;
            pending = null;
            return nextChunk;
        }
        // At the end, the marker makes hasNext report false, and null is returned instead of
        // throwing NoSuchElementException.
        if (buffer == null || position >= size) {
            pending = EOF_MARKER;
            LogUtils.reset();
            return null;
        }

        try {
            Chunk chunk;

            // Holding the buffer's lock keeps the seek, the parse and the read-position capture
            // together when several iterators share one buffer.
            synchronized (buffer) {
                ((Buffer) (ByteBuffer) buffer.byteBuffer).position((int) position);

                chunk = parser.parseChunk(buffer, this);
                position = buffer.readPosition();
            }
            return chunk;
        } catch (EOFException eofException) {
            LogUtils.reset();
        } catch (IOException iOException) {
            LogUtils.reset();
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (pending == EOF_MARKER) {
            return false;
        }

        // A read-ahead chunk is already waiting for next.
        if (pending != null) {
            return true;
        }

        try {
            pending = next();
            return true;
        } catch (NoSuchElementException eofException) {
            pending = EOF_MARKER;
            return false;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Produces ClassName[a;b;c], with a semicolon only between entries.
     */
    public String toString() {
        StringBuilder debugString = new StringBuilder(getClass().getSimpleName());
        debugString.append("[");

        for (int i = 0; i < history.size(); i++) {
            if (i > 0) {
                debugString.append(";");
            }

            Chunk chunk = (Chunk) history.get(i);
            debugString.append(chunk.toString());
        }

        debugString.append("]");
        return debugString.toString();
    }

}
