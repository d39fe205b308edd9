/*
 * Immutable, Serializable value of four strings stored as passed; getBase returns baseURL.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public class ItemSelectPage implements Serializable {

    private final String id;
    private final String title;
    private final String type;
    private final String baseURL;

    public ItemSelectPage(String id, String title, String type, String baseURL) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.baseURL = baseURL;
    }

    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public String getType() {
        return type;
    }
    public String getBase() {
        return baseURL;
    }
}
