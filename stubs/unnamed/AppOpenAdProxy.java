// Stand-in for the Google Mobile Ads SDK's IAppOpenAd binder proxy.
package unnamed;

import android.os.IBinder;

public final class AppOpenAdProxy extends BinderProxy implements AppOpenAdHandle {
    public AppOpenAdProxy(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
