/*
 * Makes unmodifiable copies, so later changes to the caller's array or list do not show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtil {
    public static List immutableListOf(Object... elements) {
        // The clone keeps the result independent of the varargs array the caller passed.
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static List toImmutableList(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
