/*
 * Advances a Movie UI home progress bar by one step every 10 ms through that bar's own handler
 * until it reaches 100, then hides the bar and updates the section's date label.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.MovieUiActivity;

/**
 * Runs a Movie UI home section's progress bar to full after its download, then restores the
 * section: kind 0 the series section, kind 2 the live TV section.
 */
public final class DelayedRefresh implements Runnable {
    public final MovieUiActivity activity;
    public final byte kind;

    public DelayedRefresh(MovieUiActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MovieUiActivity a = activity;
        // A finishing activity stops the loop, so no reposted run touches its views.
        if (a.isFinishing()) return;
        // Kind 0 uses the movie-named bar, counter and handler; every other kind uses the general
        // ones.
        if (kind == 0) {
            a.movieProgressBar.setProgress(++a.movieCounter);
            // Starting from 0, this takes 100 runs, about one second at 10 ms apart.
            if (a.movieCounter < 100) {
                a.movieHandler.postDelayed(this, 10);
                return;
            }
            a.movieProgressBar.setVisibility(View.GONE);
            a.updateDateLabel(StringUtils.getBoolean(a.session, "date_series"), "date_series", Boolean.TRUE);
            return;
        }
        a.progressBar.setProgress(++a.progress);
        if (a.progress < 100) {
            a.handler.postDelayed(this, 10);
            return;
        }
        a.progressBar.setVisibility(View.GONE);
        a.applyDateState(StringUtils.readFlag(a.sessionManager, "date_tv"), "date_tv", Boolean.TRUE);
    }
}
