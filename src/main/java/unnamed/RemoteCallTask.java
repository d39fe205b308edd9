/*
 * Abstract base for a remote call. It stores an int flags value narrowed to a byte and declares
 * the hooks subclasses supply: features, a run check, failure reporting, listener notification and
 * execution. statusFromRemoteException turns a RemoteException into a Status with code 19 and text
 * "SimpleName: message".
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallTask {

    public final byte flags;

    public RemoteCallTask(int flags) {
        this.flags = (byte) flags;
    }

    public static Status statusFromRemoteException(RemoteException e) {
        return new Status(19, new StringBuilder(e.getClass().getSimpleName()).append(": ").append(e.getLocalizedMessage()).toString());
    }

    public abstract FeatureFlag[] createFeatures(ServiceManager serviceManager);

    public abstract boolean shouldRun(ServiceManager connectionManager);

    public abstract void setFailedResult(Status status);

    public abstract void onRuntimeFailure(RuntimeException exception);

    public abstract void notifyListener(DashDataSourceFactory listener, boolean flag);

    public abstract void doExecute(ServiceManager connectionClient) throws DeadObjectException;
}
