/*
 * Static guards that throw on bad input. The checkNotNull forms return the value unchanged, so
 * they can sit inside expressions; fail always throws IllegalStateException and throwNull always
 * throws NullPointerException.
 */
package unnamed;

public final class NullChecks {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) throw new NullPointerException(name);
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static Object h(Object value) {
        return checkNotNull(value);
    }
}
