// Stand-in for the ad SDK's signals that report one injected value (kinds 3, 4).
package unnamed;

public final class WrappedSignal implements Signal {
    public WrappedSignal(Object value, byte kind) {
    }
}
