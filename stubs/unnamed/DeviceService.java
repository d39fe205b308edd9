// Stand-in for the Cast device controller's binder proxy.
package unnamed;

import android.os.IBinder;

public final class DeviceService extends BinderProxy {
    public DeviceService(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController", (byte) 0);
    }
}
