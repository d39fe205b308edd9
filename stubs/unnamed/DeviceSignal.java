// Stand-in for the ad SDK's signal of the device's state.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DeviceSignal implements Signal {
    public final Context context;
    public final Executor executor;

    public DeviceSignal(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
