/*
 * Runs one step on a live TV screen and does nothing once that screen is finishing.
 */
package unnamed;

import lantevik.streambox.activity.LiveTvActivity;

/** Kind 0: loads the first page of the chosen category; 1: opens it (lock check first); 2: loads the categories. */
public final class PostedRunnable implements Runnable {
    public final LiveTvActivity activity;
    public final byte kind;

    public PostedRunnable(LiveTvActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LiveTvActivity a = activity;
        if (a.isFinishing()) return;
        switch (kind) {
            case 0:
                // Clears the paging and load flags and restarts at page 1, so the new category's
                // list loads from its start instead of continuing the previous one.
                a.cancelled = false;
                a.listReady = false;
                a.pendingLoad = false;
                a.watchedLoaded = false;
                a.page = 1;
                a.loadChannels();
                return;
            case 1:
                a.applyCategoryLock();
                return;
            default:
                // Live categories come from the stored catalogue (type 1), a playlist's from its groups (type 4).
                new CategoryLoadTask(a, "playlist".equals(a.pageType) ? 4 : 1, new CacheManager(a, (byte) 0)).execute();
        }
    }
}
