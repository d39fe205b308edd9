// Stand-in for Play services' base client of a bound service.
package unnamed;

public abstract class BaseClient {
    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();
}
