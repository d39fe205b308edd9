/*
 * Tracks an enter/exit state on each object under one static lock. enqueue moves the state from 0
 * to 1 and registers the object. tryRelease resets the state to 0, removing the object from the
 * shared heap when the state was 1 and returning true when it was 2.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/** Base class with an enter/exit state guarded by a shared lock. */
public class PooledObject extends ReusableBase {

    public byte state; public long startTime; public int index = -1;
    public long sortKey;

    /**
     * A char holds 60,000 within its 0 to 65,535 range. The L suffix widens the multiplication to
     * long, giving 60,000,000,000 ns.
     */
    public static final char timeoutMillis = 60_000;
    public static final long timeoutNanos = timeoutMillis * 1_000_000L;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition lockCondition = lock.newCondition();

    public static final StreamDataHandler heap;
    public static PooledObject instance;

    static {
        StreamDataHandler handler = new StreamDataHandler((byte) 6);
        // The shared heap starts with room for 8 entries.
        handler.payload = new PooledObject[8];
        heap = handler;
    }

    public final void enqueue() {
        // Returns without touching the state when the inherited count is 0 and active is false.
        if (count == 0 && !active) return;

        lock.lock(); try {
            // Calling enqueue twice without a tryRelease in between throws here.
            if (state != (byte) 0) throw new IllegalStateException("Unbalanced enter/exit");
            state = 1; RecyclerStyler.register(this);
        } finally { lock.unlock(); }
    }

    public final boolean tryRelease() {boolean released; lock.lock(); try {
        byte previous = state; state = (byte) 0; released = false;
        if (previous == 1) heap.removeFromHeap(this);
        else if (previous == 2) released = true;
    } finally { lock.unlock(); } return released;}

    public void onReleased() {// Hook.
    }
}
