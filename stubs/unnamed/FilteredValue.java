// Stand-in for an Rx filtered Maybe (in-app messaging SDK internals).
package unnamed;

public final class FilteredValue extends DeferredValue {
    public FilteredValue(DeferredValue source, Object predicate, byte kind) {
        this.value = source.value;
    }
}
