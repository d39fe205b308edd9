/*
 * Stores a freshly downloaded live, movie or series catalogue through the matching callback. One
 * overload exists per callback type. The category JSON is written first and the list JSON only if
 * that succeeded. The item count is saved only when both writes report success. Any failure clears
 * that catalogue's cache, so no count is left behind without its data.
 */
package unnamed;

/**
 * Saves a downloaded category list and content list through the loader's callback. Both JSON
 * bodies must be written for the count to be stored; otherwise the cache marks are dropped so the
 * next load fetches again.
 */
public final class ListStore {

    /**
     * The && means the list JSON is never written when the category JSON fails. Returns true only
     * after the count is saved.
     */
    public static boolean save(LiveDataListener cb, String categoriesJson, String listJson, int count) {
        if (cb.hasLiveCategoryJson(categoriesJson) && cb.hasLiveJson(listJson)) {
            cb.saveLiveSize(count);
            return true;
        }
        cb.clearLiveCache();
        return false;
    }

    /**
     * Same order as the live overload: category JSON first, then the movie list, then the count; a
     * failure clears the movie cache.
     */
    public static boolean save(MovieCacheListener cb, String categoriesJson, String listJson, int count) {
        if (cb.hasCachedMovieCategory(categoriesJson) && cb.hasCachedMovie(listJson)) {
            cb.saveMovieSize(count);
            return true;
        }
        cb.clearMovieCache();
        return false;
    }

    /**
     * Same order again: series categories, then series list, then the count; a failure clears the
     * series cache.
     */
    public static boolean save(TaskDispatcher cb, String categoriesJson, String listJson, int count) {
        if (cb.isSeriesCategoryCached(categoriesJson) && cb.isSeriesCached(listJson)) {
            cb.saveSeriesSize(count);
            return true;
        }
        cb.clearSeriesCache();
        return false;
    }
}
