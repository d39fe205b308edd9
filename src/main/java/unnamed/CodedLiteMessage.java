/*
 * Routes both dynamicMethod forms to dispatchMethod, which throws UnsupportedOperationException
 * unless a subclass overrides it. The one-argument form passes a null argument.
 */
package unnamed;

/** A lite message that answers the runtime's method codes through dynamicMethod or dispatchMethod. */
public abstract class CodedLiteMessage extends GeneratedMessageBase {
    public Object dynamicMethod(int method, LiteMessage arg) {
        return dispatchMethod(method, arg);
    }

    public Object dispatchMethod(int method, LiteMessage arg) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }
}
