/*
 * Each move is both invoked on local listeners and written to a sink with a session id; the write
 * may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** A playlist move, told to listeners or sent to a remote session. */
public interface Invoker {
    void invoke(Object listener);

    void writeMove(MoveSink sink, int sessionId) throws RemoteException;
}
