/*
 * A callback interface: send passes a result code and a Payload, and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** A remote callback that receives a result code and its payload. */
public interface ParcelSender {
    void send(int resultCode, Payload payload) throws RemoteException;
}
