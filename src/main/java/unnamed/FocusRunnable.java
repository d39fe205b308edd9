/*
 * Puts focus back on the series screen's focusView when run, and does nothing if the activity is
 * finishing or has no such view; kind is stored but run does not read it.
 */
package unnamed;

import lantevik.streambox.activity.DetailsSeriesActivity;

/** Kind 1: gives focus back to the series screen's remembered view once its lists are laid out. */
public final class FocusRunnable implements Runnable {
    public final DetailsSeriesActivity activity;
    public final byte kind;

    public FocusRunnable(DetailsSeriesActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.focusView != null) {
            activity.focusView.requestFocus();
        }
    }
}
