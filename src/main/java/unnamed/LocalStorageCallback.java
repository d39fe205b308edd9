/*
 * Routes the local-storage screen's results by kind. One instance answers the permission request,
 * another the file picker, and onSelected opens a tapped grid video. Every path ends either in
 * openLocalVideo or in a new ActivityLoadTask of kind 5.
 */
package unnamed;

import android.net.Uri;

import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.item.ItemVideo;

public final class LocalStorageCallback implements ActivityResultListener, IntListener {

    public final LocalStorageActivity activity;
    public final byte kind;

    public LocalStorageCallback(LocalStorageActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** 0: the storage permission answer (granted loads the saved videos); 1: the picked video. */
    @Override
    public void onActivityResult(Object result) {
        // A result that arrives after the activity began finishing is dropped, so nothing opens or
        // loads on a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 0) {
            // Only an explicit TRUE counts as granted; null or any other value does nothing.
            if (Boolean.TRUE.equals(result)) {
                new ActivityLoadTask(activity, (byte) 5).execute();
            }
        } else if (result instanceof Uri) {
            activity.openLocalVideo((Uri) result);
        }
    }

    /** 2: a video of the grid plays and moves to the front of the history. */
    @Override
    public void onSelected(int index) {
        // The index must be valid for activity.videos, and the element must be an ItemVideo; its
        // stored path string is parsed as a Uri.
        activity.openLocalVideo(Uri.parse(((ItemVideo) activity.videos.get(index)).getPath()));
    }
}
