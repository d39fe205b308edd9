/*
 * Small list helpers that return unmodifiable lists: snapshot copies and single-element lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class MediaLists {
    /** Cursor over the empty list. */
    public static final u0 EMPTY_CURSOR = vz1.w.listIterator(0);

    public static List copyOf(Collection items) {
        // Copies before wrapping, so later changes to items do not show in the result.
        return Collections.unmodifiableList(new ArrayList(items));
    }

    public static List of(Object item) {
        return Collections.singletonList(item);
    }
}
