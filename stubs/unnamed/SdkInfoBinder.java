// Stand-in for the lite ad SDK's info binder: the adapter creator it offers.
package unnamed;

import android.os.RemoteException;

public interface SdkInfoBinder {
    AdExtras getAdapterCreator() throws RemoteException;
}
