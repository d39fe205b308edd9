// Stand-in for the ad SDK's client of its remote ad service; the service is never reachable here.
package unnamed;

import android.os.RemoteException;

public final class AdServiceClient {
    public Object request(AdCacheRequest request) throws RemoteException {
        throw new RemoteException("Ad service unavailable");
    }
}
