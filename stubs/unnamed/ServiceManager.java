// Stand-in for Play services' per-API connection manager that queues remote calls for its client.
package unnamed;

public final class ServiceManager {
    public final ServiceConnection2 client;

    public ServiceManager(ServiceConnection2 client) {
        this.client = client;
    }

    /** Runs the queued calls once the client is connected; nothing connects here. */
    public void execute() {
    }
}
