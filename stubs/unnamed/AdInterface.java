// Stand-in for the ad SDK's remote full-screen ad interface.
package unnamed;

import android.os.RemoteException;

public interface AdInterface {
    void setFullScreenCallback(FullScreenCallback callback) throws RemoteException;
}
