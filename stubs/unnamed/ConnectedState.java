// Stand-in for the Play services API client's connected state.
package unnamed;

public abstract class ConnectedState implements ConnectionState {
    public final Object lock = new Object();
    public boolean connected;
    public Object client;
    public CastSessionManager manager;
    public CallbackRegistry registry;
}
