// Stand-in for the ad SDK's listener of a bound native ad view (kind 1).
package unnamed;

public final class WrappedListener {
    public final ListenerPair pair;
    public final Object delegate;
    public final byte kind;

    public WrappedListener(ListenerPair pair, Object delegate, byte kind) {
        this.pair = pair;
        this.delegate = delegate;
        this.kind = kind;
    }
}
