// Stand-in for the ad SDK's handler of a failed adapter signal: the adapter then gives no signals.
package unnamed;

import com.google.common.base.Function;

public final class SignalFailureHandler implements Function<Throwable, SignalBundle> {
    public final String adapterName;
    public final byte kind;

    public SignalFailureHandler(String adapterName, byte kind) {
        this.adapterName = adapterName;
        this.kind = kind;
    }

    @Override
    public SignalBundle apply(Throwable failure) {
        return SignalCollector.EMPTY;
    }
}
