/*
 * Refreshes the Glossy home's three dated sections (TV, movies and series) unless the activity is
 * finishing. For each key it passes updateAutoRenewDate whether that key's stored date is empty,
 * the key itself and TRUE.
 */
package unnamed;

import lantevik.streambox.activity.ui.GlossyActivity;

/** The Glossy home's refresh while it is in front (AppState.listener): its sections are relabelled from the stored dates. */
public final class StateCallback implements Runnable {
    public final GlossyActivity activity;
    public final byte kind;

    public StateCallback(GlossyActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GlossyActivity a = activity;
        // Returns at once when the activity is finishing, leaving all three sections as they were.
        if (a.isFinishing()) return;
        a.updateAutoRenewDate(a.sessionManager.getValue("date_tv").isEmpty(), "date_tv", Boolean.TRUE);
        a.updateAutoRenewDate(a.sessionManager.getValue("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        a.updateAutoRenewDate(a.sessionManager.getValue("date_series").isEmpty(), "date_series", Boolean.TRUE);
    }
}
