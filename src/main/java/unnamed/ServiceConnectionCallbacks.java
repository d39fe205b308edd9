/*
 * Callbacks for a connection starting, with an optional hint bundle, and for its suspension, with
 * a cause code.
 */
package unnamed;

import android.os.Bundle;

/** Told when a service connection is made or suspended. */
public interface ServiceConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
