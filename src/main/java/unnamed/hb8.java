/*
 * Ties a lite message family to GeneratedMessageBase by routing every numbered dynamic method, and
 * the builder request, through the subclass's u.
 */
package unnamed;

/**
 * Base of a family of lite protobuf messages: each class registers its default instance and
 * answers u(method, arg) (1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6
 * default instance, 7 parser).
 */
public abstract class hb8 extends GeneratedMessageBase {

    public static void s(Class type, hb8 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /**
     * Parses a message of the default instance's type. The message schemas of this build carry no
     * field table, so only the empty encoding (the default message) can be read.
     */
    public static hb8 l(hb8 defaultInstance, ma8 bytes, ab8 extensionRegistry) {
        // Any non-empty input is refused because there is no table to map field numbers. An empty
        // one yields a fresh instance from u(4).
        if (bytes.size() != 0) {
            throw new IllegalArgumentException("No field table to parse " + defaultInstance.getClass().getName());
        }
        return (hb8) defaultInstance.u(4, null);
    }

    public abstract Object u(int method, hb8 arg);

    @Override
    public final Object dynamicMethod(int method) {
        // The base class passes no argument, so u always receives null on this path.
        return u(method, null);
    }

    /** A new builder for this message type. */
    public final Object p() {
        // Method number 5 asks the subclass for a builder.
        return u(5, null);
    }
}
