/*
 * Contract for sending a playlist move from one index to another.
 */
package unnamed;

import android.os.RemoteException;

/** A remote session that takes playlist moves. */
public interface MoveSink {
    void write(int sessionId, int fromIndex, int toIndex) throws RemoteException;
}
