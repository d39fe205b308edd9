/*
 * Picks one of the activity's three fetch methods from kind, and always consumes the long press.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.GlossyActivity;

/** Holding a Glossy home tile downloads that catalogue again (0 live, 1 movies, 2 series). */
public final class MenuLongClickListener implements View.OnLongClickListener {
    public final GlossyActivity activity;
    public final byte kind;

    public MenuLongClickListener(GlossyActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A download already running is not started twice.
        if (AppState.isBusy.get()) return true;
        // Any kind other than 0 or 1 falls to the series fetch.
        if (kind == 0) activity.fetchLiveData();
        else if (kind == 1) activity.fetchMoviesData();
        else activity.fetchSeriesData();
        // Returning true, on the busy path too, marks the long press as handled by this listener.
        return true;
    }
}
