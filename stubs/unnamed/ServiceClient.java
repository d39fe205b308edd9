// Stand-in for a Play services client: the data of an ad request, or a connection to a remote service (none is installed here).
package unnamed;

public final class ServiceClient {
    public ServiceClient(ClientSource source) {
    }

    /** Binds the remote service; it is not installed here, so nothing connects. */
    public void connect() {
    }

    /** The connected service's interface; nothing connects here. */
    public Object getService() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
