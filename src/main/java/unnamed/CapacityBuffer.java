package unnamed;

import java.util.ArrayDeque;

/** A queue that keeps at most capacity items, dropping the oldest. */
public final class CapacityBuffer extends ArrayDeque<Object> {
    public final int capacity;

    public CapacityBuffer(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final boolean add(Object item) {
        if (size() >= capacity) {
            pollFirst();
        }
        return super.add(item);
    }
}
