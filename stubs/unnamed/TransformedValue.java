// Stand-in for an Rx mapped Maybe (in-app messaging SDK internals); the mapping is not run here.
package unnamed;

public final class TransformedValue extends DeferredValue {
    public final DeferredValue source;
    public final Object function;

    public TransformedValue(DeferredValue source, Object function, byte kind) {
        this.source = source;
        this.function = function;
    }
}
