/*
 * Animates the progress bar by reposting itself every 10 ms, one step a run, until it reaches 100,
 * then hides it.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.MovieUiActivity;

/** After a catalogue download, runs the home screen's progress bar to full, then hides it. */
public final class MovieUiRefreshRunnable implements Runnable {
    public final MovieUiActivity activity;
    public final byte kind;

    public MovieUiRefreshRunnable(MovieUiActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        // From 0 this takes 100 runs, about one second; returning early while finishing leaves no
        // repost pending.
        if (activity.progress < 100) {
            activity.progressBar.setProgress(++activity.progress);
            activity.handler.postDelayed(this, 10L);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
