/*
 * Callback with onStart and an onEnd carrying success and message strings.
 */
package lantevik.streambox.interfaces;

public interface LoadSuccessListener {
    void onStart();
    void onEnd(String success, String message);
}
