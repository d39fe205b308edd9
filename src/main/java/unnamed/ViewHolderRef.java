/*
 * Drives one series load's screen: onStart resets and shows a progress bar and posts a progress
 * runnable, and onEnd either saves the series date or clears it and reports the failure. Kind 4
 * takes the SportsActivity path and any other kind the VUIActivity path, so target must match or
 * the cast throws. dispatch instead treats the same object as a RemoteProxy.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.ui.SportsActivity;
import lantevik.streambox.activity.ui.VUIActivity;
import lantevik.streambox.interfaces.LoadSuccessListener;

/**
 * Holds an owner (target). Kind 5 follows the series download of a VUIActivity, kind 4 that of a
 * SportsActivity. As an ad event
 * sink, dispatch sends each event as JSON to the remote listener in delegate.
 */
public final class ViewHolderRef implements LoadSuccessListener {
    public final Object target;
    /** The same object as target, under the name the ad listeners read. */
    public final Object delegate;
    public final byte kind;

    public ViewHolderRef(Object target, byte kind) {
        this.target = target;
        this.delegate = target;
        this.kind = kind;
    }

    /**
     * Each call obtains a fresh parcel, writes the event's JSON as its only string and sends it,
     * passing 1 as send's second argument.
     */
    public void dispatch(AdLoaderFactory event) {
        RemoteProxy proxy = (RemoteProxy) delegate;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(event.toJson());
        proxy.send(parcel, 1);
    }

    @Override
    public void onStart() {
        if (kind == 4) {
            SportsActivity s = (SportsActivity) target;
            s.showLoading();
            s.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
            s.thirdProgressBar.setVisibility(View.VISIBLE);
            // Progress restarts at 0 in both the field and the bar, so an earlier run's value does
            // not carry over.
            s.thirdProgress = 0;
            s.thirdProgressBar.setProgress(0);
            // The first progress tick runs 20 ms later on the activity's own handler.
            s.thirdHandler.postDelayed(new SwitchRunnable(this, (byte) 4), 20L);
            return;
        }
        VUIActivity a = (VUIActivity) target;
        a.showLoadingDialog();
        a.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
        a.serialsProgressBar.setVisibility(View.VISIBLE);
        a.serialsProgress = 0;
        a.serialsProgressBar.setProgress(0);
        a.serialsHandler.postDelayed(new SwitchRunnable(this, (byte) 13), 20L);
    }

    /** Status "1" records the date and shows success; "3" shows the server's message; else a connection error. */
    @Override
    public void onEnd(String success, String message) {
        if (kind == 4) {
            onSportsEnd((SportsActivity) target, success, message);
            return;
        }
        VUIActivity a = (VUIActivity) target;
        // A finishing activity gets no UI updates at all, not even the dialog dismissal.
        if (a.isFinishing()) {
            return;
        }
        a.dismissLoadingDialog();
        if ("1".equals(success)) {
            // On status "1" the next section step is posted 10 ms later, and the series date is
            // saved before the label reads it back.
            a.serialsHandler.postDelayed(new SectionRunnable(a, (byte) 4), 10L);
            a.prefs.saveCurrentDate("date_series");
            a.updateDateLabel(a.prefs.getDateValue("date_series").isEmpty(), "date_series", false);
            Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        // Any other status clears the stored series date and hides the progress bar before the
        // message is chosen.
        a.prefs.clearString("date_series");
        a.updateDateLabel(a.prefs.getDateValue("date_series").isEmpty(), "date_series", true);
        a.serialsProgressBar.setVisibility(View.GONE);
        // Status "3" shows the server's own message; anything else, null included, falls back to
        // the generic not-connected text.
        if ("3".equals(success)) {
            Toasty.makeText(a, Boolean.TRUE, message, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    private void onSportsEnd(SportsActivity s, String success, String message) {
        if (s.isFinishing()) {
            return;
        }
        s.hideLoading();
        // The same status rules apply, but one updateStatus call serves both outcomes: for "1"
        // both flags are false, otherwise both are true.
        boolean ok = "1".equals(success);
        if (ok) {
            s.prefs.saveCurrentDate("date_series");
            // The sports screen's main progress takes over the third bar's count before the
            // follow-up task is posted.
            s.progress = s.thirdProgress;
            s.handler.postDelayed(new SportsTask(s, (byte) 1), 10L);
        } else {
            s.prefs.clearString("date_series");
            s.thirdProgressBar.setVisibility(View.GONE);
        }
        s.updateStatus(!ok, "date_series", !ok);
        if (ok) {
            Toast.makeText(s, s.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
        } else if ("3".equals(success)) {
            Toasty.makeText(s, Boolean.TRUE, message, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(s, s.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
