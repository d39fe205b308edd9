package unnamed;

import lantevik.streambox.activity.ui.GlossyActivity;

/** Kind 5: after movies were reloaded the themed screen animates its movies section in. */
public final class RefreshRunnable implements Runnable {
    public final GlossyActivity activity;
    public final byte kind;

    public RefreshRunnable(GlossyActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.animateMoviesSection();
    }
}
