/*
 * Builder that passes its default instance to PlayerBase, with a reflective merge of one object's
 * fields into another.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Builder of a lite message (see PlayerBase); mergeInto copies the set fields of one message into another. */
public class MessageBuilder extends PlayerBase {

    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

    /** Copies every field of source that differs from its default (non-null, non-zero) into target. */
    public static void mergeInto(Object target, Object source) {
        try {
            // Walks the source class and each superclass up to Object, so target must be an
            // instance of the source's class or one of its subclasses; otherwise set throws
            // IllegalArgumentException.
            for (Class c = source.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    Object value = f.get(source);
                    // Null, zero numbers, false and the empty string are skipped, so a merge never
                    // clears a target field; e.g. a source int 0 leaves the target's 5 in place.
                    if (value != null && !(value instanceof Number && ((Number) value).longValue() == 0)
                            && !Boolean.FALSE.equals(value) && !"".equals(value)) {
                        f.set(target, value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
