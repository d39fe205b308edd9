/*
 * A single dispatch step whose call may throw android.os.RemoteException to its caller.
 */
package unnamed;

/** A deferred call run by its owner. */
public interface SafeRunnable {
    void dispatch() throws android.os.RemoteException;
}
