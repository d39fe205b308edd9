/*
 * Base iterator over a JsonMap's entry set whose hasNext and remove go straight to the map's own
 * iterator, so remove deletes the last returned entry from the map. Subclasses build next on
 * nextNode, which wraps each entry in a Node holding its key and value as read at that moment.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Walks a JsonMap's entries in insertion order; subclasses choose what next() yields. */
public abstract class JsonIterator implements Iterator {
    private final Iterator entries;

    protected JsonIterator(JsonMap map) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final void remove() {
        entries.remove();
    }

    public final Node nextNode() {
        return new Node((Map.Entry) entries.next());
    }

    /** One entry of the map; setValue writes through to it. */
    public static final class Node implements Map.Entry {
        private final Map.Entry entry;
        public final Object key;
        public Object value;

        Node(Map.Entry entry) {
            this.entry = entry;
            this.key = entry.getKey();
            this.value = entry.getValue();
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        /**
         * Writes to the map entry first, then refreshes the cached value, and returns the map's
         * previous value.
         */
        @Override
        public Object setValue(Object newValue) {
            Object old = entry.setValue(newValue);
            value = newValue;
            return old;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Map.Entry && Objects.equals(key, ((Map.Entry) o).getKey())
                    && Objects.equals(value, ((Map.Entry) o).getValue());
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash, which matches equals over key and value; both treat null as
            // hash 0.
            return Objects.hashCode(key) ^ Objects.hashCode(value);
        }
    }
}
