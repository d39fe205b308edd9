/*
 * Keeps one default instance per message class in a static concurrent map. Classes register
 * themselves, and a lookup can force a class to initialize so that it registers.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Base of a family of lite protobuf messages: each class registers its default instance and answers dynamicMethod. */
public abstract class GeneratedMessageBase implements MessageLite {
    /**
     * A ConcurrentHashMap, so classes initializing on different threads can register at the same
     * time.
     */
    private static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    public static void registerDefaultInstance(Class type, GeneratedMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The registered default instance, initializing the class first when it has not registered yet. */
    public static GeneratedMessageBase defaultInstanceOf(Class type) {
        // The first lookup may miss because the class has not yet run its static initializer.
        GeneratedMessageBase instance = (GeneratedMessageBase) defaultInstances.get(type);
        if (instance == null) {
            try {
                // Passing true for initialize runs the class's static initializer, which is where
                // registration is expected, before the second lookup.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = (GeneratedMessageBase) defaultInstances.get(type);
        }
        // Still missing after initialization means the class never registered.
        if (instance == null) {
            throw new IllegalStateException("Unable to get default instance for: " + type.getName());
        }
        return instance;
    }

    /** Method 1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance. */
    public abstract Object dynamicMethod(int method);

    /**
     * Method 5 is the new builder.
     */
    public final Object createBuilder() {
        return dynamicMethod(5);
    }
}
