/*
 * Builds an insertion-ordered, read-only map from a flat array of alternating keys and values.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Makes a read-only map of n entries from alternating keys and values. */
public final class HeaderFactory {
    private HeaderFactory() {
    }

    public static Map create(int n, Object[] keysAndValues, Object unused) {
        LinkedHashMap map = new LinkedHashMap();
        // Reads 2n array slots; a repeated key keeps its first position but takes the later value.
        for (int i = 0; i < n; i++) map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        // Callers get a read-only view; the third argument is never read.
        return Collections.unmodifiableMap(map);
    }
}
