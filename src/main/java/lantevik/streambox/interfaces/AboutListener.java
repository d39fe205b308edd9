/*
 * Callback with onStart and an onEnd carrying success, verify status and message.
 */
package lantevik.streambox.interfaces;

public interface AboutListener {
    void onStart();
    void onEnd(String success, String verifyStatus, String message);
}
