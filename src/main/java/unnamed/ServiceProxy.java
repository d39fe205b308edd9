/*
 * Gives RemoteProxy a concrete final type and passes binder, descriptor and kind straight to its
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends RemoteProxy {
    public ServiceProxy(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
