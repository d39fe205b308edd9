// Stand-in for Play services' IMessengerCompat proxy over a binder.
package unnamed;

import android.os.IBinder;

public final class CompatMessengerBinder {
    public final IBinder binder;

    public CompatMessengerBinder(IBinder binder) {
        this.binder = binder;
    }
}
