// Stand-in for the ad SDK's remote ad listener.
package unnamed;

import android.os.RemoteException;

public interface AdListenerBinder {
    void onAdFailedToLoad(int code) throws RemoteException;

    void onAdFailedToLoadWithError(Object errorInfo) throws RemoteException;
}
