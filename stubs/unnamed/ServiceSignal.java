// Stand-in for the ad SDK's signal read from its remote service.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceSignal implements Signal {
    public ServiceSignal(AdService service, Executor executor, Context context, byte kind) {
    }
}
