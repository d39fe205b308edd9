/*
 * Callback whose onEnd delivers success, a message and a raw, untyped ArrayList.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

public interface LoadPlaylistListener {
    void onStart();
    void onEnd(String success, String message, ArrayList arrayList);
}
