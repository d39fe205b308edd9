// Stand-in for the ad SDK's immutable map (its shaded Guava ImmutableMap); entrySet is a frozen list.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenMap {
    public static final FrozenMap EMPTY = new FrozenMap(Collections.emptyMap());
    private final Map map;

    private FrozenMap(Map map) {
        this.map = map;
    }

    /**
     * Null keys and values pass through here, unlike Guava's ImmutableMap.copyOf, which throws
     * NullPointerException on them.
     */
    public static FrozenMap copyOf(Map map) {
        return new FrozenMap(Collections.unmodifiableMap(new LinkedHashMap(map)));
    }

    public FrozenList entrySet() {
        ArrayList entries = new ArrayList();
        for (Object e : map.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            entries.add(new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue()));
        }
        return FrozenList.copyOf(entries);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
