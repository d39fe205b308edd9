// Stand-in for the ad SDK's remote listener told the outcome of a cache request.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteListener extends IInterface {
    void onResult(ErrorParcel error) throws RemoteException;
}
