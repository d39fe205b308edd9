/*
 * join is plain concatenation, so a null argument appears as "null".
 */
package unnamed;

import java.util.Iterator;

public final class Utility {
    private Utility() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** The failure for a collection that should have been empty. */
    public static IllegalStateException unexpectedItem(Iterator iterator) {
        // This consumes the iterator's next item. On an exhausted iterator, next throws instead.
        return new IllegalStateException("Unexpected item: " + iterator.next());
    }
}
