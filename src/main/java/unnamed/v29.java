/*
 * Funnels every GeneratedMessageLite dispatch into the abstract i(int, v29), so a subclass writes
 * one switch; d asks it with method 5 for a builder.
 */
package unnamed;

/** A lite message of this family: GeneratedMessageLite with its methods answered by i(method, v29). */
public abstract class v29 extends GeneratedMessageLite {

    public static void g(Class type, v29 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public abstract Object i(int method, v29 arg);

    /** A new builder of this message's type. */
    public final Object d() {
        return i(5, null);
    }

    @Override
    public final Object i(int method, GeneratedMessageLite arg) {
        // The cast throws ClassCastException if arg is not a v29.
        return i(method, (v29) arg);
    }
}
