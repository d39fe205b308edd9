// Stand-in for a Play services client's holder of its current connection and shared state.
package unnamed;

public final class ConnectionHolder {
    public ActiveConnection connection;
    public Object state;
}
