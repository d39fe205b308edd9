/*
 * One home-screen row with an id, title and type, plus a movie list and a series list that stay
 * null until their setters are called.
 */
package lantevik.streambox.item;

import java.util.ArrayList;

public final class ItemPostHome {

    private final String id;
    private final String title;
    private final String type;
    /**
     * The setters store the caller's list itself and the getters return that same reference, so a
     * change made through either side is seen by the other.
     */
    private ArrayList<ItemMovies> arrayListMovies;
    private ArrayList<ItemSeries> arrayListSeries;

    public ItemPostHome(String id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public ArrayList<ItemMovies> getArrayListMovies() {
        return arrayListMovies;
    }

    public ArrayList<ItemSeries> getArrayListSeries() {
        return arrayListSeries;
    }

    public void setArrayListMovies(ArrayList<ItemMovies> arrayListMovies) {
        this.arrayListMovies = arrayListMovies;
    }

    public void setArrayListSeries(ArrayList<ItemSeries> arrayListSeries) {
        this.arrayListSeries = arrayListSeries;
    }
}
