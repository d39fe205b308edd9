/*
 * Resets a playlist filter screen's listing state and reloads it, so a posted run restarts the
 * listing for a newly chosen playlist.
 */
package unnamed;

import lantevik.streambox.activity.FilterPlaylistActivity;

public final class DelayedPlaylistSelectTask implements Runnable {

    public final FilterPlaylistActivity activity;
    public final int position;
    public final byte kind;

    public DelayedPlaylistSelectTask(FilterPlaylistActivity activity, int position, byte kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 0: a new playlist was chosen, so its listing starts again from page 1.
        FilterPlaylistActivity a = activity;
        a.items.clear();
        a.playlistSelected = false;
        a.isRefreshing = false;
        a.isLoaded = false;
        a.pageNumber = 1;
        // Runs last, once the list is empty and the page is back to 1, so loading starts fresh.
        a.loadPlaylists();
    }
}
