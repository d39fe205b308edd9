/*
 * Starts a background category load for the playlist filter screen when run; a ListenerDispatcher
 * of kind 14 on that same screen is handed the result.
 */
package unnamed;

import lantevik.streambox.activity.FilterPlaylistActivity;

public final class DelayedPlaylistTask implements Runnable {

    public final FilterPlaylistActivity activity;
    public final byte kind;

    public DelayedPlaylistTask(FilterPlaylistActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 1: loads the playlist's groups (type 4) into the side panel.
        new CategoryLoadTask(activity, 4, new ListenerDispatcher(activity, (byte) 14)).start();
    }
}
