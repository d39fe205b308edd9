/*
 * Wraps an attribute map; toString shows the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Attributes attached to a set of addresses; defaults has none. */
public final class HeaderBlock {
    /**
     * One shared instance with an empty map.
     */
    public static final HeaderBlock defaults = new HeaderBlock(Collections.emptyMap());
    public final Map data;

    public HeaderBlock(Map data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
