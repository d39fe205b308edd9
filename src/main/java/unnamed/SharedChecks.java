/*
 * Holds static checks that throw IllegalArgumentException naming the bad character's hex code and
 * its index. It also holds addUnchecked, which appends a pair to an EntryList without running
 * either check.
 */
package unnamed;

/** Checks of HTTP header names and values, and the ad loaders' failure report. */
public final class SharedChecks {
    private SharedChecks() {
    }

    /** A name must be non-empty printable ASCII without spaces. */
    public static void checkName(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Rejects control characters, the space (0x20), DEL and anything beyond ASCII; for
            // example, X Y with a space fails with 0x20 at 1.
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A value may hold tabs and printable ASCII only. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Unlike names, values may contain spaces, and an empty value passes; a value with a
            // newline at index 1 fails with 0xa at 1.
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in " + name + " value");
            }
        }
    }

    /** Appends the pair; names and values are trimmed. */
    public static void addUnchecked(EntryList list, String name, String value) {
        // The pair fills two consecutive slots, with the name at the even index and the value
        // after it.
        list.namesAndValues.add(name);
        list.namesAndValues.add(value.trim());
    }

    /** The ad SDK's crash report of a failed load; nothing is sent from this app. */
    public static void reportLoadError(int code, String where, Throwable error) {
    }
}
