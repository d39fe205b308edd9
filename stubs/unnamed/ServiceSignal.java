// Stand-in for the ad SDK's signal read from its remote service.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceSignal implements Signal {
    public final AdService service;
    public final Executor executor;
    public final Context context;
    public final byte kind;

    public ServiceSignal(AdService service, Executor executor, Context context, byte kind) {
        this.service = service;
        this.executor = executor;
        this.context = context;
        this.kind = kind;
    }
}
