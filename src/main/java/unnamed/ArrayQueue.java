/*
 * A fixed-capacity ring buffer: head marks the oldest item and count says how many follow it, with
 * indices wrapping modulo the array length. Every method locks the queue, so offer and poll may be
 * called from different threads.
 */
package unnamed;

/** A bounded first-in first-out queue; offer fails when it is full. */
public final class ArrayQueue implements SimpleQueue {

    public final Object[] items;
    public int head;
    public int count;

    public ArrayQueue(int capacity) {
        items = new Object[capacity];
    }

    @Override
    public synchronized boolean offer(Object item) {
        // With capacity 0 this always returns false, so the modulo below is never reached.
        if (count == items.length) return false;
        // The free slot is count places after head, wrapping; e.g. with capacity 4, head 3 and
        // count 2 it is (3 + 2) % 4 = 1.
        items[(head + count++) % items.length] = item;
        return true;
    }

    @Override
    public synchronized Object poll() {
        if (count == 0) return null;
        Object item = items[head];
        // Clearing the slot drops the queue's reference to the removed item.
        items[head] = null;
        head = (head + 1) % items.length;
        count--;
        return item;
    }

    @Override
    public synchronized void clear() {
        // Drains by repeated poll, which also nulls each slot.
        while (poll() != null) {
        }
    }

    @Override
    public synchronized boolean isEmpty() {
        return count == 0;
    }
}
