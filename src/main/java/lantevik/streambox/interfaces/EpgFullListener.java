/*
 * Callback whose onEnd delivers a success string and an ArrayList of ItemEpgFull.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemEpgFull;

public interface EpgFullListener {
    void onStart();
    void onEnd(String success, ArrayList<ItemEpgFull> arrayListEpg);
}
