/*
 * Reads the static theUnsafe field reflectively and calls allocateInstance on it, so the new
 * object's fields hold only zero, false or null and no initialiser runs.
 */
package unnamed;

import java.lang.reflect.Field;

/** Makes instances of classes without running a constructor, through sun.misc.Unsafe as Gson's allocator does. */
public final class InstanceCreatorRegistry {
    public static final InstanceCreatorRegistry defaultCreator = new InstanceCreatorRegistry();

    public Object create(Class cls) throws Exception {
        Class unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        // Any failure, such as the class being absent or the allocation failing, surfaces as the
        // thrown Exception; an allocation failure arrives wrapped in InvocationTargetException.
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), cls);
    }
}
