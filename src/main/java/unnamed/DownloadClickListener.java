package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingDownloadActivity;

/**
 * On the download settings screen kind 0 goes back and kind 1 saves the network choices; on the
 * download dialog both kinds confirm: the dialog closes and the callback downloads.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public DownloadClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (!(target instanceof SettingDownloadActivity)) {
            if (DialogHelper.currentDialog != null) DialogHelper.currentDialog.dismiss();
            ((DownloadCallback) target).onDownload();
            return;
        }
        SettingDownloadActivity a = (SettingDownloadActivity) target;
        if (kind == 0) {
            a.finish();
            return;
        }
        SharedPreferences.Editor editor = ((SharedPreferences) a.prefs.preferences).edit()
                .putBoolean("download_wifi_allowed", a.wifiSwitch.isChecked());
        // A provider-locked mobile choice keeps the stored value.
        if (!a.prefs.isRemoteManaged("download_mobile")) {
            editor.putBoolean("download_mobile_allowed", a.mobileSwitch.isChecked());
        }
        editor.apply();
        a.updateNetworkSummary();
        Toasty.makeText(a, a.getString(R.string.setting_saved), 1);
    }
}
