// Stand-in for the Play services API client's connecting state; no Play services run here, so it starts nothing.
package unnamed;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public final class ConnectingState implements ConnectionState {
    public ConnectingState(ConnectionManager manager, AvailabilityChecker settings, BaseLruMap apis, AvailabilityHelper availability,
            CallbackSet callbacks, ReentrantLock lock, Context context) {
    }
}
