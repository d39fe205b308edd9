// Stand-in for the ad SDK's remote settings manager.
package unnamed;

import android.os.RemoteException;

public interface AdService {
    void setInitCallback(AdInitCallback callback) throws RemoteException;

    void setRequestParcel(AdRequestParcel request) throws RemoteException;
}
