// Stand-in for the ads SDK's remote query info generator.
package unnamed;

import android.os.RemoteException;

public interface QueryInfoService {
    void generateQueryInfo(WrappedObject context, QueryInfoRequest request, QueryInfoCallback callback) throws RemoteException;
}
