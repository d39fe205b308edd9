// Stand-in for the Play services API client's connected state.
package unnamed;

public abstract class ConnectedState implements ConnectionState {
}
