/*
 * Static helpers that callers use inline. l returns its argument after a null check,
 * throwIllegalState and putString each wrap a single library call, and U logs at warning level.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

/** Small shared helpers: argument checks, failures, logging and bundle writes. */
public final class CommonUtils {
    public static void putString(String key, Bundle bundle, String value) {
        bundle.putString(key, value);
    }

    /** Capacity for a builder of fixed text plus count copies of value. */
    public static int builderCapacity(int fixed, int count, String value) {
        // String.valueOf turns null into "null", so a null value counts as 4 characters; for
        // example, fixed 10, count 3 and value "ab" give 10 + 3 * 2 = 16.
        return fixed + count * String.valueOf(value).length();
    }

    public static void U(String tag, String message) {
        Log.w(tag, message);
    }

    public static Object l(Object value, String name) {
        if (value == null) {
            // The exception message is the name, which tells which argument was null.
            throw new NullPointerException(name);
        }
        return value;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
