// Stand-in for the ad SDK's signals that report one injected value (kinds 3, 4).
package unnamed;

public final class WrappedSignal implements Signal {
    public final Object value;
    public final byte kind;

    public WrappedSignal(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
