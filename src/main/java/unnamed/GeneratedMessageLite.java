package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Base of the lite protobuf messages: each class registers its default instance and answers i(method, arg). */
public abstract class GeneratedMessageLite implements MessageLite {
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** Method 1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance. */
    public abstract Object i(int method, GeneratedMessageLite arg);
}
