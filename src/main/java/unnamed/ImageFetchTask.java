/*
 * Runs on a worker thread to read one channel's programme from ChannelListAdapter's shared memory
 * cache. It posts any programme it finds to ChannelListAdapter.mainHandler, so the callback runs
 * on the main thread, and then removes its key from the shared inFlightKeys set under that set's
 * lock.
 */
package unnamed;

/**
 * Looks up the current programme of one channel off the main thread, hands it to the callback on
 * the main thread when there is one, and always releases the in-flight key.
 */
public final class ImageFetchTask implements Runnable {
    public final String key;
    public final long expiry;
    public final ClockLabelUpdater callback;

    public ImageFetchTask(String key, long expiry, ClockLabelUpdater callback) {
        this.key = key;
        this.expiry = expiry;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The key and expiry go to the cache unchanged; a null result means nothing is posted
            // and the callback is never called.
            EpgEvent programme = ChannelListAdapter.memoryCache.fetchCachedValue(key, expiry);
            if (programme != null) {
                ChannelListAdapter.mainHandler.post(() -> callback.accept(programme));
            }
        } finally {
            // This sits in finally so the key is freed even when the lookup throws, which lets a
            // later request for the same key start a new fetch. The lock is the set itself, so
            // other code that touches the set must hold it too.
            synchronized (ChannelListAdapter.inFlightKeys) {
                ChannelListAdapter.inFlightKeys.remove(key);
            }
        }
    }
}
