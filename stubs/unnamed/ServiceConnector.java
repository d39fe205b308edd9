// Stand-in for a Play services connection to a remote service: started once; none is installed, so no
// service is bound and getService() gives null.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceConnector {
    public final Object lock = new Object();
    public boolean started;
    public final Object client;

    public ServiceConnector(Context context, Looper looper, ClientRequest request) {
        this.client = new ServiceClient(null);
    }

    public Object getService() {
        return null;
    }
}
