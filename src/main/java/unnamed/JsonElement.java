/*
 * Base of a JSON value tree whose accessors throw UnsupportedOperationException, naming the
 * concrete subclass, unless a subclass overrides them. The short methods only forward to the long
 * ones, so overriding the long form changes both. toString walks the tree recursively into a
 * StringBuilder and writes compact JSON with no spaces.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON value: object, array, primitive or null. The short names a, b, e and f are deepCopy,
 * getAsInt, getAsLong and getAsString. toString gives the value as JSON text.
 */
public abstract class JsonElement {

    public JsonElement a() {
        return deepCopy();
    }

    /**
     * Returns the same object here; subclasses with mutable children, such as JsonObject, override
     * it to copy.
     */
    public JsonElement deepCopy() {
        return this;
    }

    public int b() {
        return getAsInt();
    }

    public long e() {
        return getAsLong();
    }

    public String f() {
        return getAsString();
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        // The message includes this value's full JSON text through toString.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        write(sb, this);
        return sb.toString();
    }

    /**
     * Strings go through JSONObject.quote and other primitives use their own toString, so
     * {"a":[1,"x"]} prints back unchanged. Any element that is not null, a primitive or an array
     * is cast to JsonObject.
     */
    private static void write(StringBuilder sb, JsonElement value) {
        if (value == null || value instanceof JsonNull) {
            sb.append("null");
        } else if (value instanceof JsonPrimitive) {
            Object raw = ((JsonPrimitive) value).value;
            sb.append(raw instanceof String ? JSONObject.quote((String) raw) : raw.toString());
        } else if (value instanceof JsonArray) {
            sb.append('[');
            int i = 0;
            for (Object item : ((JsonArray) value).v) {
                if (i++ > 0) sb.append(',');
                write(sb, (JsonElement) item);
            }
            sb.append(']');
        } else {
            sb.append('{');
            int i = 0;
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).members.entrySet()) {
                if (i++ > 0) sb.append(',');
                sb.append(JSONObject.quote(entry.getKey())).append(':');
                write(sb, entry.getValue());
            }
            sb.append('}');
        }
    }
}
