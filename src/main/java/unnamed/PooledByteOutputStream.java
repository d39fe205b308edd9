/*
 * Starts a byte stream with room for the expected size and keeps a reference to its pool.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** A byte output stream sized for the expected length, at least 256 bytes. */
public final class PooledByteOutputStream extends ByteArrayOutputStream {
    public final RtspMessage pool;

    public PooledByteOutputStream(RtspMessage pool, int size) {
        // Sizes below 256, including zero and negatives, become 256: 100 gives 256, and 4,096
        // stays 4,096.
        super(Math.max(size, 256));
        this.pool = pool;
    }
}
