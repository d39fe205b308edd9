/*
 * Routes every runtime method call to invokeMethod by its code alone; the message argument is
 * always dropped.
 */
package unnamed;

/** A lite message that answers the runtime's method codes through invokeMethod. */
public abstract class LiteMessageBase extends GeneratedMessageLite {
    public abstract Object invokeMethod(int method);

    @Override
    public final Object i(int method, GeneratedMessageLite arg) {
        return invokeMethod(method);
    }
}
