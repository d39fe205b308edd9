// Stand-in for Play services' client of the attestation signals service, which is not on the device: a connect
// reports a connection failure.
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

import java.io.IOException;

public final class GassServiceClient extends BaseClient {
    public final int version;
    public final ServiceConnectionCallbacks callbacks;
    public final ConnectionFailureListener failureListener;

    public GassServiceClient(int version, ServiceConnectionCallbacks callbacks, ConnectionFailureListener failureListener,
            Context context, Looper looper) {
        this.version = version;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    @Override
    public void connect() {
        failureListener.onConnectionFailed(new ConnectionFailure(new IOException("attestation service unavailable")));
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    public GassServiceProxy getService() throws DeadObjectException {
        throw new IllegalStateException("Not connected.");
    }
}
