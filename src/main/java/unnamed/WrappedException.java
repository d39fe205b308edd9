/*
 * Exception type that passes its hb8 argument straight to the ForwardingStubBase constructor.
 */
package unnamed;

public final class WrappedException extends ForwardingStubBase {
    public WrappedException(hb8 message) {
        super(message);
    }
}
