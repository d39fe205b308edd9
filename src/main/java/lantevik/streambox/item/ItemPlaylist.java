/*
 * Serializable playlist entry holding a name, logo, group, URL and number; the four-argument
 * constructor chains to the full one with an empty number.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public class ItemPlaylist implements Serializable {

    private final String playlistName;
    private final String logo;
    private final String group;
    private final String url;
    private final String num;

    public ItemPlaylist(String playlistName, String logo, String group, String url, String num) {
        this.playlistName = playlistName;
        this.logo = logo;
        this.group = group;
        this.url = url;
        // Only num turns from null into "", so getNum never returns null while the other getters
        // can.
        this.num = (num == null) ? "" : num;
    }

    public ItemPlaylist(String playlistName, String logo, String group, String url) {
        this(playlistName, logo, group, url, "");
    }

    public String getName() {
        return playlistName;
    }

    public String getLogo() {
        return logo;
    }

    public String getGroup() {
        return group;
    }

    public String getUrl() {
        return url;
    }

    public String getNum() { return num == null ? "" : num; }

}
