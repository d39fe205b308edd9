/*
 * Groups precondition helpers that throw when a rule is broken: IllegalArgumentException for bad
 * arguments, IllegalStateException for bad state and NullPointerException for null references. It
 * also holds a logging helper and a request body builder. Used as a base class, it carries a kind
 * byte, and subclasses list their fields by number in toMap. parseMap turns a JSON object with
 * numeric keys into the same kind of map.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Precondition checks and small helpers shared across the code; as a base class, a value stored as
 * a map of numbered fields (toMap, parseMap).
 */
public abstract class Checks {
    public final byte kind;

    public Checks(byte kind) {
        this.kind = kind;
    }

    /** The stored fields by number. */
    public abstract HashMap toMap();

    /** A JSON object of numbered fields to a map keyed by Integer, whole numbers as Long; null when json is blank or invalid. */
    public static HashMap parseMap(String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            JSONObject object = new JSONObject(json);
            HashMap map = new HashMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                // Widening Integer to Long lets readers cast every small whole number the same
                // way, so {"1":5} gives 1 mapped to 5L.
                if (value instanceof Integer) value = ((Integer) value).longValue();
                // A key that is not a number, such as "a", throws NumberFormatException, and the
                // whole result becomes null. JSON null values are stored as Java null.
                map.put(Integer.valueOf(key), value == JSONObject.NULL ? null : value);
            }
            return map;
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    public static void checkArgument(Object arg, String template, boolean expression) {
        // The template is formatted only on failure, with arg as its single argument.
        if (!expression) throw new IllegalArgumentException(String.format(template, arg));
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }

    /** A state check under the short name the extractors use. */
    public static void A(boolean expression) {
        checkState(expression);
    }

    /** A malformed-data check: fails with message. */
    public static void check(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static Object notNull(Object reference) {
        return checkNotNull(reference);
    }

    public static Object notNull(Object reference, String message) {
        return checkNotNull(reference, message);
    }

    public static int checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1, so index 3 with size 3 throws.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Requires 0 <= start <= end <= size. end may equal size, so start 0, end 3, size 3
        // passes, and so does an empty range where start equals end.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    public static void checkMainThread(String message) {
        // Compares the current thread's looper with the main looper. A thread without a looper
        // gets null here and fails as well.
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void reportNull(String parameterName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
    }

    /** A body of content in the type's charset (UTF-8 when it names none). */
    public static RequestBody createBody(String content, ContentType type) {
        // Quotes are stripped from the charset name, so a quoted "utf-8" still works. An unknown
        // name makes Charset.forName throw.
        Charset charset = type != null && type.charset != null ? Charset.forName(type.charset.replace("\"", "")) : StandardCharsets.UTF_8;
        // The content is encoded once, here, so every writeTo call writes the same bytes.
        byte[] bytes = content.getBytes(charset);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                // With no type, the body reports no media type.
                return type == null ? null : MediaType.parse(type.toString());
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(bytes);
            }
        };
    }
}
