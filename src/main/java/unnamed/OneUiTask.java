/*
 * Self-rescheduling step for OneUIActivity's series progress. Each run adds one, shows the new
 * value and reposts itself on seriesHandler 10 ms later, so from 0 it needs 100 runs, about a
 * second, to reach 100.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.OneUIActivity;

/** Kind 5: moves the series progress bar on every 10 ms until it is full, then hides it. */
public final class OneUiTask implements Runnable {
    public final OneUIActivity activity;
    public final byte kind;

    public OneUiTask(OneUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.seriesProgressValue < 100) {
            activity.seriesProgressValue++;
            activity.seriesProgress.setProgress(activity.seriesProgressValue);
            activity.seriesHandler.postDelayed(this, 10);
        } else {
            // At 100 or above the task hides the bar and stops reposting, which ends the loop.
            activity.seriesProgress.setVisibility(View.GONE);
        }
    }
}
