package unnamed;

import lantevik.streambox.activity.ui.SportsActivity;

/** Kind 0: once the data is saved the sports screen loads it again. */
public final class ReloadTask implements Runnable {
    public final SportsActivity activity;
    public final byte kind;

    public ReloadTask(SportsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.loadData();
    }
}
