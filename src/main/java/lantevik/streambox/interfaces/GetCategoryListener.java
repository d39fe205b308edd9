/*
 * Callback whose onEnd delivers a success string and the loaded ItemCat categories.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;

public interface GetCategoryListener {
    void onStart();
    void onEnd(String success, ArrayList<ItemCat> arrayListCat);
}
