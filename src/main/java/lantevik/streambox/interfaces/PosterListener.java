/*
 * Callback whose onEnd delivers success, a message, an extra string and an ItemPoster list.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemPoster;

public interface PosterListener {
    void onStart();
    void onEnd(String success, String message, String extra, ArrayList<ItemPoster> arrayListPoster);
}
