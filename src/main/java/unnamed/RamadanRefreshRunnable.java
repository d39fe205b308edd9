/*
 * Re-posts itself every 10 ms and raises progress by 1 each time, so an empty bar fills in 100
 * steps, about one second, and is then hidden.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.RamadanActivity;

/** After a catalogue download, runs the home screen's progress bar to full, then hides it. */
public final class RamadanRefreshRunnable implements Runnable {
    public final RamadanActivity activity;
    public final byte kind;

    public RamadanRefreshRunnable(RamadanActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Returning here ends the chain of re-posts once the activity is closing.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.progress < 100) {
            activity.progressBar.setProgress(++activity.progress);
            activity.handler.postDelayed(this, 10L);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
