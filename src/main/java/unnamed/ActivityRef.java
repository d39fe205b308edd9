/*
 * Both roles share one object. The LoadSuccessListener methods cast target to VUIActivity and
 * drive its live TV section, while run is empty. onStart prepares the progress UI before a
 * download. onEnd either schedules the section refresh and stamps the date, or removes the date
 * again. The date lives under the preference key date_tv, and the label update reads it back right
 * after writing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.ui.VUIActivity;
import lantevik.streambox.interfaces.LoadSuccessListener;

/**
 * Holds a screen or owner (target, also read as activity). Kind 7 follows the live TV download of a
 * VUIActivity. Built from a LockReleaser it is the release's background step, which has nothing left
 * to do; ReleaseWatcher then tells the owner's listener.
 */
public final class ActivityRef implements LoadSuccessListener, Runnable {
    public final Object target;
    /** The same object as target, under the name other callers read. */
    public final Object activity;
    public final byte kind;

    public ActivityRef(Object target, byte kind) {
        this.target = target;
        this.activity = target;
        this.kind = kind;
    }

    public ActivityRef(LockReleaser owner) {
        this(owner, (byte) 0);
    }

    @Override
    public void run() {
    }

    @Override
    public final void onStart() {
        // The cast only holds for kind 7; an instance built from a LockReleaser fails here with a
        // ClassCastException.
        VUIActivity a = (VUIActivity) target;
        a.showLoadingDialog();
        a.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
        a.liveProgressBar.setVisibility(View.VISIBLE);
        a.liveProgress = 0;
        a.liveProgressBar.setProgress(0);
        // Progress starts at 0, and later updates are left to a SwitchRunnable of kind 12 posted
        // on liveHandler 20 ms later.
        a.liveHandler.postDelayed(new SwitchRunnable(this, (byte) 12), 20L);
    }

    /** Status "1" records the date and shows success; "3" shows the server's message; else a connection error. */
    @Override
    public final void onEnd(String success, String message) {
        VUIActivity a = (VUIActivity) target;
        // A closing screen gets no UI changes, so no dialog is dismissed and no toast is shown on
        // it.
        if (a.isFinishing()) {
            return;
        }
        a.dismissLoadingDialog();
        if ("1".equals(success)) {
            a.liveHandler.postDelayed(new SectionRunnable(a, (byte) 2), 10L);
            a.prefs.saveCurrentDate("date_tv");
            a.updateDateLabel(a.prefs.getDateValue("date_tv").isEmpty(), "date_tv", false);
            Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        // On any failure the saved date is removed, so the label is refreshed from an empty value
        // and the progress bar is hidden before the toast.
        a.prefs.clearString("date_tv");
        a.updateDateLabel(a.prefs.getDateValue("date_tv").isEmpty(), "date_tv", true);
        a.liveProgressBar.setVisibility(View.GONE);
        if ("3".equals(success)) {
            Toasty.makeText(a, Boolean.TRUE, message, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
