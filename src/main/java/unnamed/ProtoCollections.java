/*
 * Appends in iteration order.
 */
package unnamed;

import java.util.List;

public final class ProtoCollections {
    /** Adds every value to list; a repeated field takes no null. */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            // Elements added before a null stay in the list; the index reported is the list's size
            // at that point, e.g. 3 if it held three.
            if (value == null) throw new NullPointerException("Element at index " + list.size() + " is null.");
            list.add(value);
        }
    }
}
