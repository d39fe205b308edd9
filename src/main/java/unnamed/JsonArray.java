/*
 * Ordered list of JSON elements kept in an ArrayList v. The scalar accessors b, e and f read
 * through k, which expects exactly one element; a makes a deep copy by copying each element
 * recursively; equals and hashCode both come from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

    /**
     * Elements added through g are never Java null, since g replaces null with JsonNull.v.
     */
    public final ArrayList v;

    public JsonArray() {
        v = new ArrayList();
    }

    public JsonArray(int capacity) {
        v = new ArrayList(capacity);
    }

    @Override
    public final int b() {
        // Delegates to the single element, so it works only for a one-element array; e and f do
        // the same.
        return k().b();
    }

    @Override
    public final long e() {
        return k().e();
    }

    @Override
    public final String f() {
        return k().f();
    }

    /**
     * Copies element recursively
     */
    @Override
    public final JsonElement a() {
        JsonArray copy;
        if (!v.isEmpty()) {
            // Presized to the source length; each element is copied through its own a, so nested
            // arrays are copied too.
            copy = new JsonArray(v.size());
            final int size = v.size();
            for (int i = 0; i < size; i++) {
                JsonElement entry = (JsonElement) v.get(i);
                copy.g(entry.a());
            }
        } else {
            copy = new JsonArray();
        }

        return copy;
    }

    public final void g(JsonElement value) {
        if (value == null) {
            // Stores JsonNull.v in place of a Java null.
            value = JsonNull.v;
        }
        v.add(value);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when the lists hold equal elements in the same order, which keeps it consistent
        // with hashCode.
        return o == this || o instanceof JsonArray && ((JsonArray) o).v.equals(v);
    }

    @Override
    public final int hashCode() {
        return v.hashCode();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        return v.iterator();
    }

    public final JsonElement k() {
        final ArrayList values = this.v;
        int size = values.size();
        if (size == 1) {
            return (JsonElement) values.get(0);
        }
        // Any size other than 1 ends here; for example, size 3 passes the message "Array must have
        // size 1, but has size 3" to TaggedDispatcher.throwIllegalState.
        TaggedDispatcher.throwIllegalState(StringAppender.i(size, "Array must have size 1, but has size "));
        return null;
    }
}
