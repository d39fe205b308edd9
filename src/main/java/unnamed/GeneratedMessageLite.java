/*
 * Bridges the one-argument dynamicMethod to i with a null argument, so subclasses answer every
 * numbered method in i.
 */
package unnamed;

/** Base of the lite protobuf messages: each class registers its default instance and answers i(method, arg). */
public abstract class GeneratedMessageLite extends GeneratedMessageBase {

    /** Method 1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance. */
    public abstract Object i(int method, GeneratedMessageLite arg);

    /**
     * Final, so a subclass cannot bypass i.
     */
    @Override
    public final Object dynamicMethod(int method) {
        return i(method, null);
    }
}
