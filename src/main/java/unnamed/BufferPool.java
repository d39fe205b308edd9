/*
 * Keeps returned PooledBuffer objects in a deque for reuse.
 */
package unnamed;

import java.util.ArrayDeque;

/** Buffers returned after use, handed out again instead of allocating new ones. */
public final class BufferPool {
    public final ArrayDeque<PooledBuffer> available = new ArrayDeque<>();
}
