/*
 * Immutable episode record. The season is kept as a String while the episode number is an int, so
 * callers that compare or sort mix both forms. Subtitles arrive as one JSON string that is stored
 * unparsed. Constructor order is id, title, container extension, season, episode number,
 * subtitles.
 */
package lantevik.streambox.item;

public final class ItemEpisodes {

    private final String id;
    private final String title;
    private final String containerExtension;
    private final String season;
    private final int episodeNum;
    private final String subtitlesJson;

    public ItemEpisodes(String id, String title, String containerExtension, String season, int episodeNum, String subtitlesJson) {
        this.id = id;
        this.title = title;
        this.containerExtension = containerExtension;
        this.season = season;
        this.episodeNum = episodeNum;
        this.subtitlesJson = subtitlesJson;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getSeason() {
        return season;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public String getSubtitlesJson() {
        return subtitlesJson;
    }
}
