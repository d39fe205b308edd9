/*
 * Callback whose onEnd delivers a success string and the loaded ItemSeries entries.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemSeries;

public interface GetSeriesListener {
    void onStart();
    void onEnd(String success, ArrayList<ItemSeries> arrayListSeries);
}
