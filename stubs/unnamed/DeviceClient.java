// Stand-in for the Cast device client: its connection state (3 = connected) and its one pending call.
package unnamed;

import android.content.Context;

public final class DeviceClient extends RemoteClient {
    public int a0 = 1;
    public final Object N = new Object();
    public CompletionSink K;

    public DeviceClient(Context context) {
        super(context);
    }

    @Override
    public Object getService() {
        return null;
    }
}
