/*
 * Every callback the connection manager forwards has a no-op default, so a state overrides only
 * the events it handles; disconnect defaults to true, so a state that leaves it alone lets the
 * manager drop its clients at once.
 */
package unnamed;

import android.os.Bundle;

/** One state of a Play services API client connection; the manager forwards its events to it. */
public interface ConnectionState {
    default void begin() {
    }

    default void connect() {
    }

    /** Whether the disconnect completed, so the manager may drop its clients. */
    default boolean disconnect() {
        return true;
    }

    default void onConnected(Bundle bundle) {
    }

    default void onConnectionSuspended(int cause) {
    }

    default void startNewTask() {
    }

    default void resetState() {
    }

    default void onApiConnectionFailed(com.google.android.gms.common.ConnectionResult result, ApiDescriptor api, boolean optional) {
    }
}
