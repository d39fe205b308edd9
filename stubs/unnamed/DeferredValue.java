// Stand-in for an Rx Maybe of the in-app messaging SDK's fetch chain: at most one value.
package unnamed;

public class DeferredValue {
    public Object value;

    public static DeferredValue of(Object value) {
        DeferredValue v = new DeferredValue();
        v.value = value;
        return v;
    }

    public DeferredValue orElse(DeferredValue other) {
        return value != null ? this : other;
    }
}
