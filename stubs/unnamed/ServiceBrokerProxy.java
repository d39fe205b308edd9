// Stand-in for Play services' IGmsServiceBroker proxy.
package unnamed;

import android.os.IBinder;

public final class ServiceBrokerProxy {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }
}
