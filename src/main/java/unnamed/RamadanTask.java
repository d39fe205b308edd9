/*
 * Fills a bar by re-posting itself on two independent tracks. Kind 1 drives progress, progressBar
 * and handler, and any other kind drives the series fields and seriesHandler.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.RamadanActivity;

/** Moves a progress bar on every 10 ms until it is full, then hides it: kind 1 live TV, kind 5 series. */
public final class RamadanTask implements Runnable {
    public final RamadanActivity activity;
    public final byte kind;

    public RamadanTask(RamadanActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        RamadanActivity a = activity;
        if (kind == 1) {
            // Progress is kept on the activity, so a bar that starts at 40 needs 60 more runs,
            // about 600 ms.
            if (a.progress < 100) {
                a.progressBar.setProgress(++a.progress);
                a.handler.postDelayed(this, 10);
            } else {
                a.progressBar.setVisibility(View.GONE);
            }
        } else if (a.seriesProgressValue < 100) {
            a.seriesProgress.setProgress(++a.seriesProgressValue);
            a.seriesHandler.postDelayed(this, 10);
        } else {
            a.seriesProgress.setVisibility(View.GONE);
        }
    }
}
