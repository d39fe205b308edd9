/*
 * A single method; a failing remote call surfaces as RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** Sends a result through a remote callback. */
public interface RemoteCallbackSender {
    void sendResult(ParcelSender callback, int resultCode) throws RemoteException;
}
