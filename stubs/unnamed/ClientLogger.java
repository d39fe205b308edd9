// Stand-in for Play services' base client (BaseGmsClient): its connection state as dumped for debugging.
package unnamed;

import android.os.IInterface;

public abstract class ClientLogger implements ServiceConnection2 {
    public final Object stateLock = new Object();
    public final Object brokerLock = new Object();
    /** 1 disconnected, 2 remote connecting, 3 local connecting, 4 connected, 5 disconnecting. */
    public byte connectState = 1;
    public IInterface service;
    public ServiceBrokerProxy serviceBroker;
    public long lastConnectedTime;
    public long lastSuspendedTime;
    public int lastSuspendedCause;
    public long lastFailedTime;
    public int lastFailedStatus;

    public abstract String getServiceDescriptor();

    /**
     * Only resets the state and drops both references; Play services' client also unbinds from its
     * service.
     */
    public void disconnect(String reason) {
        synchronized (stateLock) {
            connectState = 1;
            service = null;
        }
        synchronized (brokerLock) {
            serviceBroker = null;
        }
    }
}
