/*
 * Stateless static helpers that turn 1-based enum ints into 0-based ordinals, read the stored
 * catalogue date of a SettingsSession key, read EditText text, build keys and strings, and log
 * warnings. Most methods are aliases that forward to one worker (isValueEmpty, appendValue,
 * concat, buildKey), so a change to a worker changes all of its aliases. Methods that take a
 * StringBuilder append to the caller's builder, and the builder keeps the added text.
 */
package unnamed;

import android.util.Log;
import android.widget.EditText;

import java.util.List;

/**
 * String building helpers, the stored catalogue dates, and the ordinals of enums that the build
 * turned into ints numbered from 1.
 */
public final class StringUtils {
    private StringUtils() {}

    /** The ordinal of an enum value stored as its 1-based int. */
    public static int ordinal(int value) {
        // A stored 1 gives ordinal 0 and a stored 3 gives 2; a stored 0 gives -1.
        return value - 1;
    }

    /**
     * This method and every method down to A compute the same value - 1 under another name.
     */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int toIndex(int value) {
        return value - 1;
    }

    public static int toOrdinal(int value) {
        return value - 1;
    }

    public static int dispatchCode(int value) {
        return value - 1;
    }

    public static int tagOf(int value) {
        return value - 1;
    }

    public static int toSwitchCode(int value) {
        return value - 1;
    }

    public static int getMethodIndex(int value) {
        return value - 1;
    }

    public static int toMethodIndex(int value) {
        return value - 1;
    }

    public static int A(int value) {
        return value - 1;
    }

    /** True when no date is stored for a catalogue key ("date_tv", "date_movies", "date_series"). */
    public static boolean isValueEmpty(SettingsSession session, String key) {
        // The lookup goes to SettingsSession.getString, and the result is true when the returned
        // string has length zero. Every date alias below returns exactly this value.
        return session.getString(key).isEmpty();
    }

    public static boolean getBoolean(SettingsSession session, String key) {
        return isValueEmpty(session, key);
    }

    public static boolean isDateSaved(SettingsSession session, String key) {
        return isValueEmpty(session, key);
    }

    public static boolean hasDate(SettingsSession session, String key) {
        return isValueEmpty(session, key);
    }

    public static boolean readFlag(SettingsSession session, String key) {
        return isValueEmpty(session, key);
    }

    public static boolean getDate(SettingsSession session, String key) {
        return isValueEmpty(session, key);
    }

    public static boolean getDateStatus(SettingsSession session, String key) {
        return isValueEmpty(session, key);
    }

    public static boolean readDateFlag(SettingsSession session, String key) {
        return isValueEmpty(session, key);
    }

    /** The label followed by the stored date of key. */
    public static String appendValue(SettingsSession session, String key, StringBuilder label) {
        // Text already in label stays in front of the stored date, and label keeps the joined
        // result after the call.
        return label.append(session.getString(key)).toString();
    }

    public static String buildLastUpdated(SettingsSession session, String key, StringBuilder label) {
        return appendValue(session, key, label);
    }

    public static String getText(EditText field) {
        // Leading and trailing whitespace are trimmed here, unlike getTextString.
        return field.getText().toString().trim();
    }

    public static String getTextString(EditText field) {
        return field.getText().toString();
    }

    public static <T> T itemFromEnd(int n, List<T> list) {
        // n counts from 1 at the end of the list: for five items, n = 1 gives index 4 and n = 2
        // gives index 3. n = 0, or n larger than the size, throws IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    public static String joinKey(String key, String id) {
        return key + id;
    }

    public static String appendKey(StringBuilder sb, String key, String id) {
        return sb.append(key).append(id).toString();
    }

    public static StringBuilder buildKey(String prefix, Object value, String separator) {
        // The builder itself is returned, not a String, so callers can keep appending after the
        // separator.
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static StringBuilder builderOf(String prefix, Object value, String separator) {
        return buildKey(prefix, value, separator);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(StringBuilder sb, String a, String b) {
        // Any text already in sb stays in front of a and b.
        return sb.append(a).append(b).toString();
    }

    public static String concat(int value, String suffix, StringBuilder sb) {
        // Value 7 with suffix s on an empty builder gives 7s. The three methods below forward here
        // unchanged.
        return sb.append(value).append(suffix).toString();
    }

    public static String formatWithSuffix(int value, String suffix, StringBuilder sb) {
        return concat(value, suffix, sb);
    }

    public static String appendInt(int value, String suffix, StringBuilder sb) {
        return concat(value, suffix, sb);
    }

    public static String appendAndToString(int value, String suffix, StringBuilder sb) {
        return concat(value, suffix, sb);
    }

    public static String l(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }

    public static String withSuffix(StringBuilder sb, String separator, Object value) {
        return sb.append(separator).append(value).toString();
    }

    public static String joinTo(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static void appendAll(StringBuilder sb, Object... parts) {
        // A null part is appended as the text null, and an empty array appends nothing.
        for (Object part : parts) {
            sb.append(part);
        }
    }

    /** Logs a warning: the message, then the value. */
    public static void u(String message, int value, String tag) {
        // No separator is added: message retries= with value 3 logs retries=3 under tag.
        Log.w(tag, message + value);
    }
}
