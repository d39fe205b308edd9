/*
 * Static helpers for concatenation, hashing, preference checks and view setup, plus an instance
 * that just keeps a separator. Many methods are duplicates that delegate to one implementation;
 * all the boolean preference checks, for example, call getBoolean, so changing that method changes
 * every one of them.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/** Small text, preference and view helpers; an instance joins query pairs with its separator. */
public final class StringUtil {
    public final String separator;

    public StringUtil(String separator) {
        this.separator = separator;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * join and joinWith give the same result: join("a", "=", "b") is "a=b".
     */
    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }

    public static String joinWith(String a, String separator, String b) {
        return a + separator + b;
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    /** The builder comes sized by the caller; prefix then number. */
    public static String concatNumber(int value, String prefix, StringBuilder sb) {
        // The prefix goes before the value: concatNumber(3, "x", sb) on an empty sb gives "x3".
        return sb.append(prefix).append(value).toString();
    }

    public static String appendIntWithPrefix(int value, String prefix, StringBuilder sb) {
        return sb.append(prefix).append(value).toString();
    }

    public static String format(int value, String prefix, StringBuilder sb) {
        return sb.append(prefix).append(value).toString();
    }

    public static String toText(Object value) {
        // A null value becomes the text "null" instead of throwing.
        return String.valueOf(value);
    }

    /** (h + hash of s) * multiplier, a null s hashing to 0. */
    public static int combineHash(int h, int multiplier, String s) {
        // The hash is added before the multiply: combineHash(1, 31, null) is (1 + 0) * 31 = 31.
        // int overflow wraps without error.
        return (h + (s == null ? 0 : s.hashCode())) * multiplier;
    }

    /** For an iterator that should have been empty: names the element it still had. */
    public static RuntimeException noSuchElement(Iterator it) {
        // This consumes one element from it. On an empty iterator, next throws
        // NoSuchElementException before this exception is built.
        return new IllegalArgumentException("Unexpected element: " + it.next());
    }

    public static RuntimeException unexpectedElement(Iterator it) {
        return noSuchElement(it);
    }

    /** Whether the stored boolean, or def when absent, equals expected. */
    public static boolean getBoolean(SharedPreferences sp, String key, boolean def, Boolean expected) {
        // equals is called on expected, so a null expected throws NullPointerException. With def
        // true and the key missing, an expected of TRUE gives true.
        return expected.equals(sp.getBoolean(key, def));
    }

    public static boolean getBooleanPref(SharedPreferences sp, String key, boolean def, Boolean expected) {
        return getBoolean(sp, key, def, expected);
    }

    public static boolean prefEquals(SharedPreferences sp, String key, boolean def, Boolean expected) {
        return getBoolean(sp, key, def, expected);
    }

    public static boolean prefBooleanEquals(SharedPreferences sp, String key, boolean def, Boolean expected) {
        return getBoolean(sp, key, def, expected);
    }

    public static boolean readBoolean(SharedPreferences sp, String key, boolean def, Boolean expected) {
        return getBoolean(sp, key, def, expected);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, but only root and attach decide whether the
        // new view is added to a parent.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void setWindowBackground(Dialog dialog, int color) {
        // getWindow may return null; in that case the method does nothing.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(color);
        }
    }
}
