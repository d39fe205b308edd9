// Stand-in for the Play services sign-in client session that a connected client starts.
package unnamed;

public interface ClientSession {
    void start(ConnectedTask task);
}
