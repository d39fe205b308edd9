/*
 * Animates the sports screen's progress bar. Each run adds one percent and reposts itself on the
 * activity's handler 10 ms later, so from 0 the bar fills in roughly a second before it is hidden.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.SportsActivity;

/** Moves the sports screen's progress bar on every 10 ms until it is full, then hides it (kind 1: live). */
public final class SportsTask implements Runnable {
    public final SportsActivity activity;
    public final byte kind;

    public SportsTask(SportsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.progress < 100) {
            activity.progress++;
            activity.progressBar.setProgress(activity.progress);
            // This same task is reposted to keep a single chain going; a second chain posted
            // alongside would advance the shared progress twice as fast.
            activity.handler.postDelayed(this, 10);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
