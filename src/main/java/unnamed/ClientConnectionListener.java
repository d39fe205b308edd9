/*
 * Forwards connection callbacks to a NotificationCanceller. A successful connection starts a
 * ConnectedTask on the client's session, and a failure is either retried or handed to the client's
 * failure handler. Failure handling runs while holding the client's own ReentrantLock.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Connection callbacks and failure handling that forward to the client.
 */
public final class ClientConnectionListener implements ConnectionFailedListener, ConnectionCallbacks {

    public ClientConnectionListener(NotificationCanceller client) {
        this.client = client;
    }

    /** {@inheritDoc} */
    @Override
    public final void onConnected(Bundle hint) {
        NotificationCanceller notificationCanceller = this.client;
        // The client instance and the session are both checked before the session starts a
        // ConnectedTask built from the same client.
        CastUtils.checkNotNull(notificationCanceller.clientInstance);
        ClientSession clientSession = notificationCanceller.session;
        CastUtils.checkNotNull(clientSession);
        clientSession.start(new ConnectedTask(notificationCanceller));
    }

    /** {@inheritDoc} */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /** {@inheritDoc} */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        NotificationCanceller notificationCanceller = this.client;
        ReentrantLock lock = notificationCanceller.lock;
        lock.lock();
        try {
            // A retry happens only when autoManage is on and the result offers no resolution, and
            // it runs reconnect() then connect() in that order. A resolvable result, or a client
            // without autoManage, goes to handleFailure instead.
            boolean isFailed = notificationCanceller.autoManage && !result.hasResolution();
            if (isFailed) {
                notificationCanceller.reconnect();
                notificationCanceller.connect();
            } else {
                notificationCanceller.handleFailure(result);
            }
        } finally {
            lock.unlock();
        }
    }

    public final NotificationCanceller client;
}
