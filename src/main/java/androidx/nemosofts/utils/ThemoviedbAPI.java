/*
 * Builds credit and image request URLs under one movie path; the movie id is appended unencoded.
 */
package androidx.nemosofts.utils;

/** TMDB v3 request URLs; the callers send them with the bearer token from pref tmdb_key. */
public final class ThemoviedbAPI {

    private static final String MOVIE = "https://api.themoviedb.org/3/movie/";

    private ThemoviedbAPI() {
    }

    public static String getMovieCredits(String movieId) {
        return MOVIE + movieId + "/credits";
    }

    public static String getMovieImages(String movieId) {
        return MOVIE + movieId + "/images";
    }
}
