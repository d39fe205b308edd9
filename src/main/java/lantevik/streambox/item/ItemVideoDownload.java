/*
 * Describes one video to download. The name, stream id, icon and container extension are fixed;
 * the URL, temporary name and download table can change after creation. It implements Serializable
 * and every field is a String, so the whole state, including values set later, travels through
 * Java serialization.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public final class ItemVideoDownload implements Serializable {

    private final String name;
    private final String streamID;
    private final String streamIcon;
    private final String containerExtension;
    /**
     * Not final: setVideoURL can replace the address passed to the constructor.
     */
    private String videoURL;
    /**
     * Null until setTempName is called, since the constructor never sets it; downloadTable below
     * behaves the same way.
     */
    private String tempName;
    private String downloadTable;

    public ItemVideoDownload(String name, String streamID, String streamIcon, String videoURL,
                             String containerExtension) {
        this.name = name;
        this.streamID = streamID;
        this.streamIcon = streamIcon;
        this.videoURL = videoURL;
        this.containerExtension = containerExtension;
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

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getTempName() {
        return tempName;
    }

    public String getDownloadTable() {
        return downloadTable;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setDownloadTable(String downloadTable) {
        this.downloadTable = downloadTable;
    }
}
