package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.BlackPantherActivity;

/**
 * Runs the Black Panther home's progress bar to full after a download (kind 4 series, kind 5
 * movies), then hides it and restores the section from its stored date.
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
        if (a.isFinishing()) return;
        a.progressBar.setProgress(++a.progress);
        if (a.progress < 100) {
            a.handler.postDelayed(this, 10);
            return;
        }
        a.progressBar.setVisibility(View.GONE);
        if (kind == 4) {
            a.updateStatus(StringUtils.isDateSaved(a.spHelper, "date_series"), "date_series", Boolean.TRUE);
        } else {
            a.applyDateState(StringUtils.readFlag(a.sessionManager, "date_movies"), "date_movies", Boolean.TRUE);
        }
    }
}
