/*
 * Callback whose onEnd delivers success, one ItemInfoSeasons, and two lists: ItemSeasons and
 * ItemEpisodes, in that order.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemInfoSeasons;
import lantevik.streambox.item.ItemSeasons;

public interface SeriesIDListener {
    void onStart();
    void onEnd(String success, ItemInfoSeasons itemInfoSeasons, ArrayList<ItemSeasons> arrayListSeasons,
               ArrayList<ItemEpisodes> arrayListEpisodes);
}
