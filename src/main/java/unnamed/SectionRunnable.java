/*
 * Animates a home section's progress bar one step per run until it reaches 100, then hides it and
 * refreshes the section's date label.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import lantevik.streambox.activity.ui.VUIActivity;

/**
 * Runs a V UI home section's progress bar to full after its catalogue arrived (kind 2 live,
 * 3 movies, 4 series), then hides it and restores the section from its stored date.
 */
public final class SectionRunnable implements Runnable {
    public final VUIActivity activity;
    public final byte kind;

    public SectionRunnable(VUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VUIActivity a = activity;
        // Stops the loop once the screen is finishing, so no further runs are posted for a closing
        // activity.
        if (a.isFinishing()) return;
        ProgressBar bar = kind == 2 ? a.liveProgressBar : kind == 3 ? a.movieProgressBar : a.serialsProgressBar;
        Handler handler = kind == 2 ? a.liveHandler : kind == 3 ? a.movieHandler : a.serialsHandler;
        String key = kind == 2 ? "date_tv" : kind == 3 ? "date_movies" : "date_series";
        // The counter lives on the activity and is pre-incremented, so from 0 the bar reaches 100
        // after 100 runs, about a second at 10 ms each.
        int value = kind == 2 ? ++a.liveProgress : kind == 3 ? ++a.movieProgress : ++a.serialsProgress;
        bar.setProgress(value);
        if (value < 100) {
            handler.postDelayed(this, 10);
            return;
        }
        bar.setVisibility(View.GONE);
        // The first argument is true when no date is stored for this catalogue.
        a.updateDateLabel(a.prefs.getDateValue(key).isEmpty(), key, Boolean.TRUE);
    }
}
