/*
 * Collects header values under their names in insertion order, and hands out each name's values as
 * an immutable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Header values by name, in the order they were added. */
public final class HeaderMultimap {
    public final LinkedHashMap<String, ArrayList<String>> entries = new LinkedHashMap<>();

    public void put(String name, String value) {
        ArrayList<String> values = entries.get(name);
        // The first value for a name creates its list.
        if (values == null) entries.put(name, values = new ArrayList<>());
        values.add(value);
    }

    public ImmutableList get(String name) {
        ArrayList<String> values = entries.get(name);
        // An unknown name returns the shared ItemList.EMPTY; otherwise the values are copied, so
        // later puts do not show in the returned list.
        return values == null ? ItemList.EMPTY : ImmutableList.copyOf(values);
    }
}
