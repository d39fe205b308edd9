/*
 * Routes the runtime's method calls to dynamicMethod, passing the message argument along cast to
 * this family's type.
 */
package unnamed;

/** A lite message of this family: GeneratedMessageLite with its methods answered by dynamicMethod(method, message). */
public abstract class LiteProtoMessage extends GeneratedMessageLite {

    /**
     * Registers defaultInstance as the default instance for type, through GeneratedMessageLite.
     */
    public static void registerDefault(Class type, LiteProtoMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, LiteProtoMessage arg);

    /** A new builder of this message's type. */
    public final Object newBuilderInstance() {
        return dynamicMethod(5, null);
    }

    @Override
    public final Object i(int method, GeneratedMessageLite arg) {
        // The cast throws ClassCastException when arg is a GeneratedMessageLite from outside this
        // family; null passes through.
        return dynamicMethod(method, (LiteProtoMessage) arg);
    }
}
