// Stand-in for two SDK call types under one name: a gRPC client call, and a Play services remote call run
// with a connected client and a task source (accept).
package unnamed;

import android.os.RemoteException;

public interface RemoteCall {
    default void accept(Object client, Object source) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /** No server is reachable, so a call has nothing in flight to cancel. */
    default void cancel(String message, Throwable cause) {
    }
}
