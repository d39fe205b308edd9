package unnamed;

/** Argument checks shared by the collection helpers. */
public class Validation {
    public Validation(int unused) {
    }

    /**
     * Returns index when 0 <= index < size. With size 3 only 0 to 2 pass, and size 0 rejects every
     * index.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
