/*
 * Keeps one working message that changes are applied to in place, with copy-on-write after build.
 * build hands out the working object itself and marks it built. Callers must call copyOnWrite
 * before each change, so an object already handed out is never altered.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Builds a message: changes go to instance; a built message is never changed, the next change works on a copy. */
public class ForwardingStubBase {
    public final Object defaultInstance;
    public Object instance;
    public boolean isBuilt;

    public ForwardingStubBase(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Copying here means changes never reach defaultInstance.
        this.instance = copyOf(defaultInstance);
    }

    public final void copyOnWrite() {
        if (isBuilt) {
            instance = copyOf(instance);
            isBuilt = false;
        }
    }

    public final Object build() {
        isBuilt = true;
        return instance;
    }

    /** A new message of the same class with the same field values. */
    public static Object copyOf(Object message) {
        try {
            Constructor<?> constructor = message.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            // Walks from the concrete class up to, but not including, Object, so inherited fields
            // are copied too. Values are copied by reference, so a list field ends up shared by
            // both objects.
            for (Class<?> k = message.getClass(); k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(message));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            // Thrown, for example, when the class has no no-argument constructor.
            throw new IllegalStateException(e);
        }
    }
}
