// Stand-in for the ad SDK's task that asks one mediation adapter for its signals; no adapter is present here.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

public final class AdapterSignalTask implements Callable<SignalBundle> {
    public final String adapterName;

    public AdapterSignalTask(SignalCollector collector, String adapterName, List settings, Bundle extras,
            boolean preferAdapter, boolean preferSelf) {
        this.adapterName = adapterName;
    }

    @Override
    public SignalBundle call() {
        return SignalCollector.EMPTY;
    }
}
