// Stand-in for the ad SDK's listener of a stored entry, with the backoff its requests retry by.
package unnamed;

public final class StoreListener {
    public final BackoffConfig config;

    public StoreListener(BackoffConfig config) {
        this.config = config;
    }
}
