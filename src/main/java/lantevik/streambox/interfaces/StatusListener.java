/*
 * Callback whose onEnd carries success, type and message strings.
 */
package lantevik.streambox.interfaces;

public interface StatusListener {
    void onStart();
    void onEnd(String success, String type, String message);
}
