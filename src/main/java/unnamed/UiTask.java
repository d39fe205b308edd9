package unnamed;

import lantevik.streambox.activity.ui.OneUIActivity;

/** After live data was saved, OneUI's home animates its live section in (kind 1). */
public final class UiTask implements Runnable {
    public final OneUIActivity activity;
    public final byte kind;

    public UiTask(OneUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.animateLiveSection();
    }
}
