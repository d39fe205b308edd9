/*
 * A static bounds check for element indexes.
 */
package unnamed;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkElementIndex(int index, int size) {
        // Index 5 with size 5 throws "index (5) must be less than size (5)"; negative indexes fail
        // too.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
    }
}
