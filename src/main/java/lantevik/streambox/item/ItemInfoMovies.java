/*
 * Immutable movie-detail record built from eleven strings, each stored as passed with no parsing,
 * so values such as rating or duration stay text. Every parameter is a String, so the constructor
 * order must be kept exactly: tmdbID, name, image, release date, duration, trailer, director,
 * cast, plot, genre, rating. A swapped argument compiles without error.
 */
package lantevik.streambox.item;

public final class ItemInfoMovies {

    private final String tmdbID;
    private final String name;
    private final String image;
    private final String releaseDate;
    private final String duration;
    private final String youtubeTrailer;
    private final String director;
    private final String cast;
    private final String plot;
    private final String genre;
    private final String rating;

    public ItemInfoMovies(String tmdbID, String name, String image, String releaseDate, String duration, String youtubeTrailer, String director, String cast, String plot, String genre, String rating) {
        this.tmdbID = tmdbID;
        this.name = name;
        this.image = image;
        this.releaseDate = releaseDate;
        this.duration = duration;
        this.youtubeTrailer = youtubeTrailer;
        this.director = director;
        this.cast = cast;
        this.plot = plot;
        this.genre = genre;
        this.rating = rating;
    }

    public String getTmdbID() { return tmdbID; }
    public String getName() { return name; }
    /**
     * Returns the image constructor argument.
     */
    public String getMovieImage() { return image; }
    public String getReleaseDate() { return releaseDate; }
    /**
     * Returns the duration constructor argument, whatever the getter's name suggests.
     */
    public String getEpisodeRunTime() { return duration; }
    public String getYoutubeTrailer() { return youtubeTrailer; }
    public String getDirector() { return director; }
    public String getPlot() { return plot; }
    public String getGenre() { return genre; }
    public String getRating() { return rating; }
}
