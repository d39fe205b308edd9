// Stand-in for the ad SDK's remote callback of a query-info request.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface QueryInfoCallback {
    void onError(String message) throws RemoteException;

    void onQueryInfo(String query, Bundle extras, String json) throws RemoteException;
}
