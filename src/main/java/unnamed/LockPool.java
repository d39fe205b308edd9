/*
 * Wraps a deque of released HeldLock objects so they can be taken again.
 */
package unnamed;

import java.util.ArrayDeque;

/** Released HeldLocks kept for reuse (kind 14). */
public final class LockPool {
    public final ArrayDeque<HeldLock> queue = new ArrayDeque<>();

    public LockPool(byte kind) {
    }
}
