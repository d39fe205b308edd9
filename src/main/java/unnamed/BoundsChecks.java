/*
 * Static index check that throws IndexOutOfBoundsException unless 0 <= index < size.
 */
package unnamed;

public final class BoundsChecks {
    private BoundsChecks() {
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }
}
