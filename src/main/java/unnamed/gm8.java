/*
 * Static helper that adds values to a list through ProtoCollections.addAll.
 */
package unnamed;

import java.util.List;

public final class gm8 {
    /** Adds every value to list; a repeated field takes no null. */
    public static void b(Iterable values, List list) {
        ProtoCollections.addAll(values, list);
    }
}
