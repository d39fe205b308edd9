/*
 * Callback whose onEnd delivers a success string and the loaded ItemChannel entries.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;

public interface GetChannelListener {
    void onStart();
    void onEnd(String success, ArrayList<ItemChannel> arrayListLive);
}
