// Stand-in for the ad SDK's binder proxy of a remote native ad image.
package unnamed;

import android.os.IBinder;

public final class NativeImageProxy implements NativeImageBinder {
    public final IBinder binder;

    public NativeImageProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
