/*
 * Keeps one final Handler so that code can post work onto the playback thread's queue.
 */
package unnamed;

import android.os.Handler;

/** The handler of the thread that plays. */
public final class PlaybackHolder {

    public final Handler handler;

    public PlaybackHolder(Handler handler) {
        this.handler = handler;
    }
}
