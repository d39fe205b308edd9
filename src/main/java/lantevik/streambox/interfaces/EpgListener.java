/*
 * Callback whose onEnd delivers a success string and a list of ItemEpg.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemEpg;

public interface EpgListener {
    void onStart();
    void onEnd(String success, ArrayList<ItemEpg> arrayListEpg);
}
