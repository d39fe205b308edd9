/*
 * Reads the sports screen from the holder and reposts itself on that screen's handler every 20 ms,
 * adding one each time, so from 0 it fills in 100 steps, about two seconds.
 */
package unnamed;

import lantevik.streambox.activity.ui.SportsActivity;

/** Kind 2: moves the sports screen's load progress on by one every 20 ms until it is full. */
public final class ProgressUpdater implements Runnable {
    public final DispatchHolder2 holder;
    public final byte kind;

    public ProgressUpdater(DispatchHolder2 holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SportsActivity activity = (SportsActivity) holder.target;
        // Ends the chain once the screen is finishing or already full.
        if (activity.isFinishing() || activity.progress >= 100) {
            return;
        }
        activity.progress++;
        activity.progressBar.setProgress(activity.progress);
        activity.handler.postDelayed(this, 20L);
    }
}
