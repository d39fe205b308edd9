/*
 * Each run builds a fresh SportsTask with the same activity and kind and runs it directly on the
 * current thread.
 */
package unnamed;

import lantevik.streambox.activity.ui.SportsActivity;

/** Kind 0: once the movies are saved, the sports screen's progress bar runs to full. */
public final class ReloadTask implements Runnable {
    public final SportsActivity activity;
    public final byte kind;

    public ReloadTask(SportsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new SportsTask(activity, kind).run();
    }
}
