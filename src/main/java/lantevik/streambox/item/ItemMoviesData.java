/*
 * Serializable record of one movie stream: id, name, container extension, a download flag and a
 * subtitles JSON string. The three-argument constructor leaves the subtitles empty; the
 * four-argument one chains to it and then sets them.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public class ItemMoviesData implements Serializable {

    private final String streamID;
    private final String name;
    private final String containerExtension;
    /**
     * Boxed Boolean with package access; setDownload accepts null, so isDownload() can return
     * null, and unboxing that to boolean throws a NullPointerException.
     */
    Boolean isDownload = false;
    private String subtitlesJson = "";

    public ItemMoviesData(String streamID, String name, String containerExtension) {
        this.streamID = streamID;
        this.name = name;
        this.containerExtension = containerExtension;
    }

    public ItemMoviesData(String streamID, String name, String containerExtension, String subtitlesJson) {
        this(streamID, name, containerExtension);
        // null becomes "" both here and in setSubtitlesJson, so getSubtitlesJson never returns
        // null.
        this.subtitlesJson = subtitlesJson == null ? "" : subtitlesJson;
    }

    public String getStreamID() {
        return streamID;
    }

    public String getName() {
        return name;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public Boolean isDownload() {
        return isDownload;
    }

    public void setDownload(Boolean download) {
        isDownload = download;
    }

    public String getSubtitlesJson() {
        return subtitlesJson;
    }

    public void setSubtitlesJson(String subtitlesJson) {
        this.subtitlesJson = subtitlesJson == null ? "" : subtitlesJson;
    }
}
