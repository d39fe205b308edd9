/*
 * Binder interface that receives a single AdMetadata result; its call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback2 extends IInterface {
    void onResult(AdMetadata result) throws RemoteException;
}
