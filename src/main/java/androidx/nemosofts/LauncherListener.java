/*
 * Callbacks for a pairing flow: its start, a successful connection, or an error with a message.
 */
package androidx.nemosofts;

public interface LauncherListener {

    void onStartPairing();

    void onConnected();

    void onError(String message);
}
