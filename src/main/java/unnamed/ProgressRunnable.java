/*
 * Runs one progress step, picking its target by type first, so an ApkDownloader always gets the
 * download update whatever the kind. Otherwise kind 0 hands off to DelayedSave, and other kinds
 * step a Glossy section's bar by reposting themselves until it fills.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.GlossyActivity;

/**
 * Kind 0: the Black Panther home's live section (DelayedSave). Kinds 1-3: runs a Glossy
 * home section's progress bar (1 live, 2 movies, 3 series) to full after
 * its catalogue arrived, then hides it and restores the section from its stored date. Built from an
 * ApkDownloader: shows the update download's progress (per mille) and text in its dialog.
 */
public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final byte kind;
    public final int value;
    public final String message;

    public ProgressRunnable(Object target, byte kind) {
        this(target, 0, null, kind);
    }

    public ProgressRunnable(Object target, int value, String message, byte kind) {
        this.target = target;
        this.value = value;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (target instanceof ApkDownloader) {
            ApkDownloader d = (ApkDownloader) target;
            // Either view may be missing, so each is set only when present.
            if (d.progressBar != null) d.progressBar.setProgress(value);
            if (d.messageView != null) d.messageView.setText(message);
            return;
        }
        if (kind == 0) { // the Black Panther home's live section
            new DelayedSave((BlackPantherActivity) target, kind).run();
            return;
        }
        GlossyActivity a = (GlossyActivity) target;
        if (a.isFinishing()) return;
        // Bar, handler, stored key and counter are chosen together by kind; any kind other than 1
        // or 2 uses the series set.
        ProgressBar bar = kind == 1 ? a.liveProgressBar : kind == 2 ? a.movieProgressBar : a.seriesProgressBar;
        Handler handler = kind == 1 ? a.liveHandler : kind == 2 ? a.movieHandler : a.seriesHandler;
        String key = kind == 1 ? "date_tv" : kind == 2 ? "date_movies" : "date_series";
        int progress = kind == 1 ? ++a.liveProgressValue : kind == 2 ? ++a.movieProgressValue : ++a.seriesProgressValue;
        bar.setProgress(progress);
        if (progress < 100) {
            // Reposts the same runnable every 10 ms, so a counter starting at 0 needs 100 steps,
            // about one second; e.g. at 97, three more steps reach 100.
            handler.postDelayed(this, 10);
            return;
        }
        bar.setVisibility(View.GONE);
        // Passes whether the section's stored date is still empty.
        a.updateAutoRenewDate(a.sessionManager.getValue(key).isEmpty(), key, Boolean.TRUE);
    }
}
