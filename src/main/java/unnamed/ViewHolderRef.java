package unnamed;

import android.os.Parcel;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.ui.VUIActivity;
import lantevik.streambox.interfaces.LoadSuccessListener;

/**
 * Holds an owner (target). Kind 5 follows the series download of a VUIActivity. As an ad event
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

    public void dispatch(AdLoaderFactory event) {
        RemoteProxy proxy = (RemoteProxy) delegate;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(event.toJson());
        proxy.send(parcel, 1);
    }

    @Override
    public void onStart() {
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
        VUIActivity a = (VUIActivity) target;
        if (a.isFinishing()) {
            return;
        }
        a.dismissLoadingDialog();
        if ("1".equals(success)) {
            a.serialsHandler.postDelayed(new SectionRunnable(a, (byte) 4), 10L);
            a.prefs.saveCurrentDate("date_series");
            a.updateDateLabel(a.prefs.getDateValue("date_series").isEmpty(), "date_series", false);
            Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        a.prefs.clearString("date_series");
        a.updateDateLabel(a.prefs.getDateValue("date_series").isEmpty(), "date_series", true);
        a.serialsProgressBar.setVisibility(View.GONE);
        if ("3".equals(success)) {
            Toasty.makeText(a, Boolean.TRUE, message, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
