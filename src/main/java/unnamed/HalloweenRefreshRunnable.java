/*
 * Re-posts itself every 10 ms, raising the home screen progress bar by one each time until it
 * reaches 100, then hides it.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.HalloweenActivity;

/** After a catalogue download, runs the home screen's progress bar to full, then hides it. */
public final class HalloweenRefreshRunnable implements Runnable {
    public final HalloweenActivity activity;
    public final byte kind;

    public HalloweenRefreshRunnable(HalloweenActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Stops the loop once the activity is finishing, so no more posts are queued.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.progress < 100) {
            // The counter is incremented before it is shown; from 0, reaching 100 takes 100 posts,
            // about one second.
            activity.progressBar.setProgress(++activity.progress);
            activity.handler.postDelayed(this, 10L);
        } else {
            // Only reached with progress at 100 or above; the runnable is not posted again.
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
