/*
 * Exposes a binder proxy as an IInterface, passing binder, string and byte straight to its base
 * class.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceInterfaceProxy extends BinderProxyBase implements IInterface {
    public ServiceInterfaceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
