/*
 * Receives the connection when the service comes up, and a bare signal when it drops.
 */
package unnamed;

/** Told when a remote service connects and disconnects. */
public interface ConnectionCallback {
    void onConnected(RemoteConnection connection);

    void onDisconnected();
}
