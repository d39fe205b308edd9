// Stand-in for Play services' binder proxy of the attestation signals service.
package unnamed;

import android.os.IBinder;

public final class GassServiceProxy extends RemoteProxy {
    public GassServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.IGassService", (byte) 0);
    }
}
