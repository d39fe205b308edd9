/*
 * Loads the Unsafe instance once at class initialization and keeps null if that fails. BASE holds
 * the byte array base offset.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Writes into byte arrays without bounds checks, where the platform allows it. */
public final class UnsafeBytes {
    public static final Unsafe UNSAFE = load();
    private static final long BASE = UNSAFE != null ? UNSAFE.arrayBaseOffset(byte[].class) : 0;

    /**
     * Callers must check that UNSAFE is non-null and keep index within target, because the address
     * is simply BASE plus index.
     */
    public static void putByte(byte[] target, int index, byte value) {
        UNSAFE.putByte(target, BASE + index, value);
    }

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
