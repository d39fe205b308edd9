/*
 * Works out a new capacity for a growing array-backed buffer.
 */
package unnamed;

public final class CapacityUtil {
    /** Grows oldCapacity by half (at least to minCapacity, rounded up to a power of two). */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        // Grow by half plus one. For example, an old capacity of 10 gives 16.
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        // If 16 is still below a minCapacity of 20, highestOneBit(19) is 16, and shifting it left
        // gives 32.
        if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        // If the sum overflows and goes negative, the result is capped at Integer.MAX_VALUE.
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
