// Stand-in for Play services' connection-failure listener and the API client's connection controls.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ConnectionFailedListener {
    default void onConnectionFailed(ConnectionResult result) {
    }

    default void connect() {
    }

    /**
     * Always false here, even after connect; a real GoogleApiClient reports true once it is
     * connected.
     */
    default boolean isConnected() {
        return false;
    }

    default void clearClients() {
    }

    default void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
