// Stand-in for the Play services client that connects two API clients and reports once both answered.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.ReentrantLock;

public final class DualConnection {
    public final ReentrantLock lock = new ReentrantLock();
    public final Owner owner;
    public final ConnectionCallbacks callbacks;
    public ConnectionResult pendingResult;
    public ConnectionResult secondaryResult;
    public boolean suspending;

    public DualConnection(Owner owner, ConnectionCallbacks callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
    }

    /** Reports connected once both results are in and both succeeded. */
    public void maybeComplete() {
        if (pendingResult != null && secondaryResult != null && pendingResult.isSuccess() && secondaryResult.isSuccess()) {
            callbacks.onConnected(null);
        }
    }

    public interface Owner {
        void handleSuspension(int cause);
    }
}
