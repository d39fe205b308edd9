// Stand-in for the ad SDK's handler of collected signals; the signals go nowhere here.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class SignalCallback implements FutureCallback {

    public final SignalsOwner owner;
    public final boolean force;

    public SignalCallback(SignalsOwner owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public void onSuccess(Object signals) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
