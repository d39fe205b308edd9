/*
 * Immutable, Serializable record of one series: name, id, cover, rating, category id and an added
 * timestamp. The five-argument constructor chains to the full one with added set to 0, and no
 * argument is checked for null.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public class ItemSeries implements Serializable {

    private final String name;
    private final String seriesID;
    private final String cover;
    /**
     * The rating stays as text and is never parsed into a number here.
     */
    private final String rating;
    private final String catID;
    private final long added; // timestamp when added

    public ItemSeries(String name, String seriesID, String cover, String rating, String catID, long added) {
        this.name = name;
        this.seriesID = seriesID;
        this.cover = cover;
        this.rating = rating;
        this.catID = catID;
        this.added = added;
    }

    public ItemSeries(String name, String seriesID, String cover, String rating, String catID) {
        this(name, seriesID, cover, rating, catID, 0L);
    }

    public String getName() {
        return name;
    }

    public String getSeriesID() {
        return seriesID;
    }

    public String getCover() {
        return cover;
    }

    public String getRating() {
        return rating;
    }

    public String getCatID() {
        return catID;
    }

    public long getAdded() {
        return added;
    }

}
