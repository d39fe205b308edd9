// Stand-in for a Play services API client that reports its connection result.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionClient {
    public final Callback resultCallback;

    public ConnectionClient(Callback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface Callback {
        void onConnectionResult(ConnectionResult result);
    }
}
