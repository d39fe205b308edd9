/*
 * Callback whose onEnd delivers success plus two lists, one of movie info entries and one of movie
 * data entries.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemInfoMovies;
import lantevik.streambox.item.ItemMoviesData;

public interface MovieIDListener {
    void onStart();
    void onEnd(String success, ArrayList<ItemInfoMovies> arrayListInfo, ArrayList<ItemMoviesData> arrayListData);
}
