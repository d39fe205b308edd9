// Stand-in for the ad SDK's remote callback proxy.
package unnamed;

import android.os.IBinder;

public final class BinderProxyImpl extends BinderProxy implements BinderInterface {
    public BinderProxyImpl(IBinder remote, String descriptor) {
        super(remote, descriptor, (byte) 0);
    }
}
