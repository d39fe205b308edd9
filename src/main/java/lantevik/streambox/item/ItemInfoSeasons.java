/*
 * Immutable holder for a series' descriptive fields: title, cover, director, genre, plot, release
 * date, rating and trailer. The constructor stores each argument unchanged, with no parsing or
 * null checks. Every field is a string, so no value is converted to a number here. Each getter
 * returns exactly what the caller passed, including null or an empty string.
 */
package lantevik.streambox.item;

public final class ItemInfoSeasons {

    private final String name;
    private final String cover;
    private final String director;
    private final String genre;
    private final String plot;
    private final String releaseDate;
    private final String rating5based;
    private final String youtubeTrailer;

    public ItemInfoSeasons(String name, String cover, String director, String genre, String plot, String releaseDate, String rating5based, String youtubeTrailer) {
        this.name = name;
        this.cover = cover;
        this.director = director;
        this.genre = genre;
        this.plot = plot;
        this.releaseDate = releaseDate;
        this.rating5based = rating5based;
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getPlot() {
        return plot;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getRating5based() {
        return rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }
}
