/*
 * Mutable JSON object backed by a LinkedHashMap. putString and putNumber wrap their values in
 * JsonPrimitive and go through putElement, which stores JsonNull for null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object: named members in insertion order. */
public final class JsonObject extends JsonElement {
    public final LinkedHashMap<String, JsonElement> members = new LinkedHashMap<>();

    public JsonElement get(String key) {
        // A missing key gives null, while a key stored with a null value gives JsonNull.
        return members.get(key);
    }

    /**
     * Value comes before key here, unlike in the other put methods.
     */
    public void putElement(JsonElement value, String key) {
        members.put(key, value == null ? JsonNull.INSTANCE : value);
    }

    public void putString(String key, String value) {
        putElement(value == null ? null : new JsonPrimitive(value), key);
    }

    public void putNumber(String key, Number value) {
        putElement(value == null ? null : new JsonPrimitive(value), key);
    }

    public void addProperty(String key, String value) {
        putString(key, value);
    }

    @Override
    public JsonElement deepCopy() {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
            // Each member is copied through a(), so nested objects are duplicated while elements
            // whose deepCopy returns themselves are shared.
            copy.members.put(entry.getKey(), entry.getValue().a());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonObject && ((JsonObject) o).members.equals(members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
