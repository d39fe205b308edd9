/*
 * dynamicMethod(int) forwards to handleMethod with a null other, so subclasses get null there for
 * every code asked that way.
 */
package unnamed;

/** Base of lite messages that answer the runtime through handleMethod(method, other). */
public abstract class ProtoLiteMessage extends GeneratedMessageBase {
    /** Method 1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default, 7 parser. */
    public abstract Object handleMethod(int method, ProtoLiteMessage other);

    @Override
    public Object dynamicMethod(int method) {
        return handleMethod(method, null);
    }
}
