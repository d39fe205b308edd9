/*
 * Immutable entry for one movie in a list: name, stream id, icon, rating, and the name and id of
 * its category. It implements Serializable and every field is a String, so the whole object goes
 * through Java serialization without extra handling. Each getter returns its stored value
 * unchanged.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public final class ItemMovies implements Serializable {

    private final String name;
    private final String streamID;
    private final String streamIcon;
    private final String rating;
    private final String catName;
    private final String catID;

    public ItemMovies(String name, String streamID, String streamIcon, String rating, String catName, String catID) {
        this.name = name;
        this.streamID = streamID;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.catName = catName;
        this.catID = catID;
    }

    public String getName() {
        return name;
    }

    public String getStreamID() {
        return streamID;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getRating() {
        return rating;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatID() {
        return catID;
    }
}
