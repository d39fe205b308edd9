/*
 * Calls arrive at i, which forwards to dynamicMethod, then dispatch, then u. A subclass overrides
 * one link to answer the numbered methods, and reaching u's default means none was overridden. The
 * parser accessors all ask for method 7. The parse methods return a fresh instance through method
 * 4, and only for empty input.
 */
package unnamed;

/**
 * A lite message of this family. Each subclass answers the numbered methods (1 is-initialized,
 * 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser) through one of
 * dynamicMethod, dispatch or u.
 */
public abstract class GeneratedMessage extends GeneratedMessageLite {

    /**
     * Registers defaultInstance in the class-keyed registry of GeneratedMessageBase.
     */
    public static void s(Class type, GeneratedMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public Object dynamicMethod(int method, GeneratedMessage arg) {
        return dispatch(method, arg);
    }

    public Object dispatch(int method, GeneratedMessage arg) {
        return u(method, arg);
    }

    /**
     * Last link in the chain, so every method number fails unless a subclass overrides one of the
     * three.
     */
    public Object u(int method, GeneratedMessage arg) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object i(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (GeneratedMessage) arg);
    }

    /**
     * Goes through createBuilder, which asks for method 5 with a null argument.
     */
    public final Object p() {
        return createBuilder();
    }

    /**
     * Method 7 with no argument; the subclass must return a ProtoParser, or the cast throws.
     */
    public final ProtoParser defaultParser() {
        return (ProtoParser) dynamicMethod(7, null);
    }

    public final ProtoParser getParser() {
        return defaultParser();
    }

    public final ProtoParser n() {
        return defaultParser();
    }

    /**
     * A message of defaultInstance's type read from data. The field tables of these messages are
     * not kept, so only an empty message can be read.
     */
    public static GeneratedMessage parseFrom(GeneratedMessage defaultInstance, ByteString data, Object registry) {
        // Any non-empty data is rejected; empty data gives a new instance through method 4, and
        // registry is never read.
        if (data.bytes.length != 0) throw new IllegalArgumentException("Unknown message fields");
        return (GeneratedMessage) defaultInstance.dynamicMethod(4, null);
    }

    public static GeneratedMessage parsePartialFrom(GeneratedMessage defaultInstance, ByteString data, Object registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public static GeneratedMessage l(GeneratedMessage defaultInstance, ByteString data, Object registry) {
        return parseFrom(defaultInstance, data, registry);
    }
}
