/*
 * Callbacks for storing the movie count, checking cached JSON and clearing the cache.
 */
package unnamed;

/** Stores a freshly loaded movie catalogue. */
public interface MovieCacheListener {
    void saveMovieSize(int movieSize);

    boolean hasCachedMovie(String json);

    boolean hasCachedMovieCategory(String json);

    void clearMovieCache();
}
