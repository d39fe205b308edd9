/*
 * Builds a lazy, read-only list view whose elements are computed from a source list on each read.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

/** A list view that applies a function to each element as it is read. */
public final class ListTransforms {
    /**
     * Nothing is cached, so function runs on every get. Size and contents follow later changes to
     * source. Writes throw, as in AbstractList.
     */
    public static List transform(List source, Function function) {
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return function.apply(source.get(index));
            }

            @Override
            public int size() {
                return source.size();
            }
        };
    }
}
