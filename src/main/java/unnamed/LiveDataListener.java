/*
 * Declares the store a live catalogue load writes its JSON, count and cache resets into.
 */
package unnamed;

/** Stores what a live catalogue load brings: the raw JSON, the channel count, and cache resets. */
public interface LiveDataListener {
    boolean hasLiveCategoryJson(String json);

    void saveLiveSize(int size);

    void clearLiveCache();

    boolean hasLiveJson(String json);
}
