// Stand-in for an Rx empty Maybe (in-app messaging SDK internals).
package unnamed;

public final class EmptyValue extends DeferredValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
