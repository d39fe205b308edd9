/*
 * Binder-capable callback that receives a result string for a given RemoteListener.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface {
    void notifyResult(RemoteListener request, String str);
}
