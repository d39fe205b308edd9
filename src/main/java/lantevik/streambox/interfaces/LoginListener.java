/*
 * Callback whose onEnd delivers success, the user and server login items, and a message.
 */
package lantevik.streambox.interfaces;

import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

public interface LoginListener {
    void onStart();
    void onEnd(String success, ItemLoginUser itemLoginUser, ItemLoginServer itemLoginServer, String message);
}
