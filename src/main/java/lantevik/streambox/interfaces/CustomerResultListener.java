/*
 * Two-step callback: onStart first, then onEnd with status, message and one further string.
 */
package lantevik.streambox.interfaces;

public interface CustomerResultListener {
    void onStart();
    void onEnd(String success, String message, String dataOrMessage);
}
