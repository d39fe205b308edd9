/*
 * Abstract readable segment that can split off part of itself. By default mark does nothing, reset
 * throws, isFullyComplete is false and close releases nothing. checkReadable throws
 * IndexOutOfBoundsException when size() is below length.
 */
package unnamed;

import java.io.Closeable;

/** A readable segment: no mark support and nothing to release unless a subclass says so. */
public abstract class BufferBase implements CodedReader, Closeable {

    public abstract BufferBase split(int length);

    public final void checkReadable(int length) {
        if (size() < length) throw new IndexOutOfBoundsException();
    }

    public void mark() {
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public boolean isFullyComplete() {
        return false;
    }

    @Override
    public void close() {
    }
}
