// Stand-in for the ad SDK's remote preconnect service.
package unnamed;

import android.os.RemoteException;

public interface PreconnectService {
    void preconnect(String version) throws RemoteException;
}
