/*
 * A singleton privileged action that scans Unsafe's declared fields and returns the first static
 * value that is an Unsafe.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Finds the Unsafe instance among Unsafe's static fields. */
public enum UnsafeAccessAction implements PrivilegedExceptionAction<Unsafe> {
    INSTANCE;

    @Override
    public Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof Unsafe) return (Unsafe) value;
        }
        // Reached only when no field held an Unsafe.
        throw new NoSuchFieldError("the Unsafe");
    }
}
