/*
 * Callback whose onEnd carries success, message, detail and a raw ArrayList of users.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

public interface UsersListener {
    void onStart();
    void onEnd(String success, String message, String detail, ArrayList arrayListUsers);
}
