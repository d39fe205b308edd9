/*
 * Movie counterpart of the live TV listener. onStart and onEnd cast target to VUIActivity, so only
 * kind 9 may call them; the flag and pool kinds only carry target. onStart shows the loading
 * dialog and resets movieProgressBar to 0. onEnd, unless the screen is finishing, dismisses the
 * dialog and branches on the status.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.ui.VUIActivity;
import lantevik.streambox.interfaces.LoadSuccessListener;

/**
 * Kind 2 holds a flag (target is the Boolean). Kind 4 is a shared resource pool over the resource in
 * target. Kind 9 follows the movie-list download of a VUIActivity.
 */
public final class ActivityRefWrapper implements LoadSuccessListener {
    public final Object target;
    public final byte kind;

    public ActivityRefWrapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Boxes the flag so it can sit in target; note the argument order is the reverse of the main
     * constructor's.
     */
    public ActivityRefWrapper(byte kind, boolean value) {
        this(Boolean.valueOf(value), kind);
    }

    @Override
    public final void onStart() {
        VUIActivity activity = (VUIActivity) target;
        activity.showLoadingDialog();
        activity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
        activity.movieProgressBar.setVisibility(View.VISIBLE);
        activity.movieProgress = 0;
        activity.movieProgressBar.setProgress(0);
        // Later progress is left to a SwitchRunnable of kind 14 posted on movieHandler after 20
        // ms.
        activity.movieHandler.postDelayed(new SwitchRunnable(this, (byte) 14), 20L);
    }

    /** Status "1" records the date and shows success; "3" shows the server's message; else a connection error. */
    @Override
    public final void onEnd(String success, String message) {
        VUIActivity activity = (VUIActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoadingDialog();
        if ("1".equals(success)) {
            // After 10 ms a SectionRunnable of kind 3 refreshes the movie section; the date under
            // date_movies is then saved and read back for the label.
            activity.movieHandler.postDelayed(new SectionRunnable(activity, (byte) 3), 10L);
            activity.prefs.saveCurrentDate("date_movies");
            activity.updateDateLabel(activity.prefs.getDateValue("date_movies").isEmpty(), "date_movies", false);
            Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        // Failure drops the saved date, so the label reads an empty value, and the progress bar is
        // hidden.
        activity.prefs.clearString("date_movies");
        activity.updateDateLabel(activity.prefs.getDateValue("date_movies").isEmpty(), "date_movies", true);
        activity.movieProgressBar.setVisibility(View.GONE);
        if ("3".equals(success)) {
            Toasty.makeText(activity, Boolean.TRUE, message, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
