/*
 * Adds NativeAdData to a BinderProxy, passing the binder, descriptor and byte straight to it.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderProxy implements NativeAdData {
    public RemoteBinderProxy(IBinder binder, String descriptor, byte b) {
        super(binder, descriptor, b);
    }
}
