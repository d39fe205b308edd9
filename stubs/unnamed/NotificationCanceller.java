// Stand-in for the Play services API client's connecting state: its lock, session and failure handling.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.locks.ReentrantLock;

public final class NotificationCanceller {
    public final ReentrantLock lock = new ReentrantLock();
    public final Context context;
    public final Client client;
    public Object clientInstance;
    public ClientSession session;
    public AvailabilityHelper availabilityHelper;
    public boolean autoManage;
    public boolean connecting;
    public ConnectionResult failure;

    public NotificationCanceller(Context context, Handler handler) {
        this.context = context;
        this.client = new Client(handler);
    }

    public final void reconnect() {
        failure = null;
        connecting = false;
    }

    public final void connect() {
        connecting = true;
    }

    public final void handleFailure(ConnectionResult result) {
        failure = result;
        connecting = false;
    }

    /** The API client: its handler takes the failures of locked work. */
    public static final class Client {
        public final Handler handler;

        public Client(Handler handler) {
            this.handler = handler;
        }
    }
}
