/*
 * A LinkedHashMap whose put refuses writes once readOnly is set; EMPTY is frozen at class load.
 * The public size field copies size() after each put and each ensureMutable call.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A map that can be frozen; writers call ensureMutable first. */
public final class BuildableMap extends LinkedHashMap {
    public static final BuildableMap EMPTY = new BuildableMap();

    static {
        EMPTY.readOnly = true;
    }

    public boolean readOnly;
    public int size;

    public final void ensureMutable() {
        size = size();
    }

    @Override
    public final Object put(Object key, Object value) {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
        Object old = super.put(key, value);
        size = size();
        return old;
    }
}
