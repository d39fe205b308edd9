// Stand-in for the ad SDK's proxy of a remote H5 ad event listener.
package unnamed;

import android.os.IBinder;

public final class RemoteAdListener extends RemoteProxy {
    public RemoteAdListener(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener", (byte) 0);
    }
}
