/*
 * When run, refreshes three section labels of the V UI home, one call per stored date key; the
 * three video callbacks do nothing.
 */
package unnamed;

import lantevik.streambox.activity.ui.VUIActivity;

/**
 * Kind 9: the V UI home's refresh while it is in front (AppState.listener), relabelling its
 * sections from the stored dates. The player's video events (start, stop, size) reach a listener
 * through the other methods; this one ignores them.
 */
public class PlaybackListener implements Runnable {
    public final VUIActivity activity;
    public final byte kind;

    public PlaybackListener(VUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        VUIActivity a = activity;
        // A finishing activity is left alone, so a late post does not touch views that are being
        // torn down.
        if (a.isFinishing()) return;
        // The first argument is true when nothing is stored under the key, for example before any
        // date_tv value has been saved.
        a.updateDateLabel(a.prefs.getDateValue("date_tv").isEmpty(), "date_tv", Boolean.TRUE);
        a.updateDateLabel(a.prefs.getDateValue("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        a.updateDateLabel(a.prefs.getDateValue("date_series").isEmpty(), "date_series", Boolean.TRUE);
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onVideoSizeChanged(EventData size) {
    }
}
