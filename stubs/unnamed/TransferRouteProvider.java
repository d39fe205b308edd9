// Stand-in for the media router's provider of transfer routes (output switching between devices).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TransferRouteProvider {
    public final Context context;
    public RouterCallbacks callback;
    public boolean remoteToLocal;
    public Object discoveryRequest;
    public boolean pendingDiscoveryUpdate;
    public Object descriptor;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        pendingDiscoveryUpdate = false;
        return true;
    });

    public TransferRouteProvider(Context context, RouterCallbacks callback) {
        this.context = context;
        this.callback = callback;
    }

    public void refreshRoutes() {
    }

    public void setDescriptor(Object descriptor) {
        this.descriptor = descriptor;
    }
}
