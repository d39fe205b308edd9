// Stand-in for the ad SDK's binder callback told that a mediation ad failed.
package unnamed;

import android.os.RemoteException;

public interface MediationCallback {
    void onAdFailedWithError(Object error) throws RemoteException;

    void onAdFailedWithCode(int code, String message) throws RemoteException;

    void onAdFailedToLoad(int code) throws RemoteException;
}
