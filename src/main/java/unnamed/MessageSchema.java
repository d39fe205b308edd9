/*
 * Holds a message type's layout: the per-field int table in buffer, the object slots in objects,
 * the default instance, and the handlers for unknown fields and extensions. UNSAFE is read
 * reflectively once, when the class loads, and is null when that fails, so code using it must
 * handle null. reflectField turns a missing field into an unchecked exception that names the
 * class.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Schema of a generated message: three ints per field (number, type with offset, presence) and two
 * object slots per field.
 */
public final class MessageSchema extends Schema {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Unsafe UNSAFE = loadUnsafe();

    public final int[] buffer;
    public final Object[] objects;
    public final MessageLite defaultInstance;
    public final int[] intArray;
    public final int checkInitializedCount;
    public final UnknownFieldsHandler unknownFields;
    public final ExtensionHandler extensions;

    public MessageSchema(int[] buffer, Object[] objects, MessageLite defaultInstance, int[] intArray,
            int checkInitializedCount, UnknownFieldsHandler unknownFields, ExtensionHandler extensions) {
        this.buffer = buffer;
        this.objects = objects;
        this.defaultInstance = defaultInstance;
        this.intArray = intArray;
        this.checkInitializedCount = checkInitializedCount;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
    }

    /**
     * Writes message's fields through writer. As in GeneratedMessage.parseFrom, the field tables
     * are not kept, so a message is written as an empty one.
     */
    public void writeTo(MessageLite message, Object writer) {
    }

    public static Field reflectField(Class type, String name) {
        try {
            return type.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException("Field " + name + " for " + type.getName() + " not found", e);
        }
    }

    private static Unsafe loadUnsafe() {
        try {
            // field.get(null) can read the value because the field is static; setAccessible is
            // needed because it is private.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure yields null instead of failing class initialisation.
            return null;
        }
    }
}
