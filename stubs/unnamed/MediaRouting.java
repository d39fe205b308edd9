// Stand-in for the media router's global router (route providers, discovery, transfer params).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public final class MediaRouting {
    private static MediaRouting globalRouter;

    public final Context context;
    public RouterParams routerParams;
    public final RouterCallbacks callbackHandler = new RouterCallbacks(this, 0);
    public TransferRouteProvider transferProvider;
    public Object discoveryRequest;
    public final ProviderSync providerSync = new ProviderSync(this);
    /** One record per added provider: the provider itself. */
    public final ArrayList<Object> providerRecords = new ArrayList<>();

    public MediaRouting(Context context) {
        this.context = context;
        globalRouter = this;
    }

    public static void checkCallingThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router service must only be accessed on the application's main thread.");
        }
    }

    public static MediaRouting getGlobalRouter() {
        if (globalRouter == null) throw new IllegalStateException("No media router was created");
        return globalRouter;
    }

    public boolean isTransferEnabled() {
        return routerParams != null && routerParams.sessionTransfer;
    }

    public void addProvider(TransferRouteProvider provider, boolean treatAsSystem) {
        if (findProviderRecord(provider) == null) providerRecords.add(provider);
    }

    public Object findProviderRecord(TransferRouteProvider provider) {
        return providerRecords.contains(provider) ? provider : null;
    }

    /**
     * Empty in this stub, so a provider's descriptor never changes the known routes, while the
     * media router rebuilds its routes from each new descriptor.
     */
    public void updateProviderContents(Object record, Object descriptor) {
    }

    public void updateDiscovery() {
        if (transferProvider != null) transferProvider.discoveryRequest = discoveryRequest;
    }

    public static final class ProviderSync {
        public boolean remoteToLocal;
        public final Object handler = new Handler(Looper.getMainLooper());
        public final Object updateTask;

        ProviderSync(MediaRouting router) {
            updateTask = new ProviderSyncTask(router);
        }
    }
}
