/*
 * One object serves two roles, chosen by how the caller registers it. As an OnBackPressedCallback
 * it shows the exit dialog. As a Runnable it refreshes three date labels. run casts activity to
 * OneUIActivity, so it may only be posted for that activity.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import lantevik.streambox.activity.ui.OneUIActivity;

/**
 * Kind 0: the Vibe home's back action, which asks before exiting. Kind 6: the One UI home's
 * refresh while it is in front (AppState.listener): its sections are relabelled from the stored dates.
 */
public final class ResumeCallback extends OnBackPressedCallback implements Runnable {
    public final Activity activity;
    public final byte kind;

    public ResumeCallback(Activity activity, byte kind) {
        // Created enabled, so it takes the back press as soon as it is added to a dispatcher.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        DialogHelper.showExitDialog(activity);
    }

    @Override
    public final void run() {
        OneUIActivity a = (OneUIActivity) activity;
        // A finishing activity is skipped, so a closing screen's labels are left alone.
        if (a.isFinishing()) return;
        // The first argument is true when no date is stored under that key.
        a.updateDateLabel(a.settingsSession.getDateValue("date_tv").isEmpty(), "date_tv", Boolean.TRUE);
        a.updateDateLabel(a.settingsSession.getDateValue("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        a.updateDateLabel(a.settingsSession.getDateValue("date_series").isEmpty(), "date_series", Boolean.TRUE);
    }
}
