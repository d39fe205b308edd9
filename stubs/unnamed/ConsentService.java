// Stand-in for the Play services consent service proxy.
package unnamed;

import android.os.IBinder;

public final class ConsentService extends RemoteStub {
    public ConsentService(IBinder remote) {
        super(remote, "com.google.android.gms.consent.internal.IConsentService");
    }
}
