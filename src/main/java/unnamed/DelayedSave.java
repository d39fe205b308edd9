/*
 * Steps the Black Panther home's shared progress bar by one point on each run, reposting every 10
 * ms via its handler. At 100 it picks the section's date helper by kind.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.BlackPantherActivity;

/**
 * Runs the Black Panther home's progress bar to full after a download (kind 0 live, 4 series,
 * 5 movies), then hides it and restores the section from its stored date.
 */
public final class DelayedSave implements Runnable {
    public final BlackPantherActivity activity;
    public final byte kind;

    public DelayedSave(BlackPantherActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        BlackPantherActivity a = activity;
        // Stops the loop for a closing activity, so no reposted run touches its views.
        if (a.isFinishing()) return;
        a.progressBar.setProgress(++a.progress);
        if (a.progress < 100) {
            a.handler.postDelayed(this, 10);
            return;
        }
        a.progressBar.setVisibility(View.GONE);
        // Each kind reads its date key through a different helper. Any kind other than 0 and 4,
        // such as 5, falls to the movies branch.
        if (kind == 4) {
            a.updateStatus(StringUtils.isDateSaved(a.spHelper, "date_series"), "date_series", Boolean.TRUE);
        } else if (kind == 0) {
            a.updateDateLabel(StringUtils.isValueEmpty(a.session, "date_tv"), "date_tv", true);
        } else {
            a.applyDateState(StringUtils.readFlag(a.sessionManager, "date_movies"), "date_movies", Boolean.TRUE);
        }
    }
}
