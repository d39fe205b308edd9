/*
 * Gives a message builder copy-on-write behaviour: edits go to instance, build hands it out and
 * marks it shared, and copyOnWrite makes a private copy before the next edit.
 */
package unnamed;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builder of a lite message: edits a private instance, copied before the first edit after build().
 * As an event dispatcher it carries the handler and the body events go to.
 */
public class PlayerBase {
    public final GeneratedMessageBase defaultInstance;
    public Object instance;
    public boolean built;
    public Handler handler;
    public RequestBody body;

    public PlayerBase(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A new instance comes from the same dynamicMethod(4) call that copyOnWrite uses.
        this.instance = defaultInstance.dynamicMethod(4);
    }

    /** Call before each edit of instance: a built message is shared, so it is copied first. */
    public final void copyOnWrite() {
        if (!built) {
            return;
        }
        Object copy = defaultInstance.dynamicMethod(4);
        try {
            // Walks from the instance's class up to Object and copies every non-static field by
            // reflection, so fields declared in superclasses are copied too.
            for (Class c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(copy, f.get(instance));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        instance = copy;
        // Cleared so that further edits reuse the copy until the next build.
        built = false;
    }

    public final Object build() {
        built = true;
        return instance;
    }
}
