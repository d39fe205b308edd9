/*
 * The one shared header map with no entries, built from an empty map and a count of 0.
 */
package unnamed;

import java.util.Collections;

public final class EmptyHeaderMap extends HeaderMap {
    public static final EmptyHeaderMap INSTANCE = new EmptyHeaderMap();

    private EmptyHeaderMap() {
        super(Collections.emptyMap(), 0);
    }
}
