/*
 * Concrete final subclass of ForwardingStubBase that passes its MessageSource straight to the base
 * constructor.
 */
package unnamed;

public final class WrappedSource extends ForwardingStubBase {
    public WrappedSource(MessageSource source) {
        super(source);
    }
}
