/*
 * Callback with onStart and an onEnd reporting only a success string.
 */
package lantevik.streambox.interfaces;

public interface DataListener {
    void onStart();
    void onEnd(String success);
}
