// Stand-in for the ad SDK's signal of the device's state.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DeviceSignal implements Signal {
    public DeviceSignal(Context context, Executor executor) {
    }
}
