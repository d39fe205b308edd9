/*
 * Runnable that does nothing once the activity is finishing. Kind 1 shows the invalid-file toast;
 * any other kind checks lastPath and, when it is blank, gives the browse button the danger
 * background and shows the missing-config toast.
 */
package unnamed;

import android.widget.Toast;

import com.z4iptv.player.R;

import lantevik.streambox.activity.OpenVPNActivity;

/**
 * After an .ovpn file was picked on the VPN screen: kind 0 (read) checks that it holds a
 * configuration, kind 1 (read failed) says the file is invalid.
 */
public final class ResultAction implements Runnable {
    public final OpenVPNActivity activity;
    public final byte kind;

    public ResultAction(OpenVPNActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OpenVPNActivity a = activity;
        if (a.isFinishing()) return;
        if (kind == 1) {
            Toast.makeText(a, R.string.err_file_invalid, Toast.LENGTH_SHORT).show();
        } else if (a.lastPath.trim().isEmpty()) {
            a.browseButton.setBackgroundResource(R.drawable.focused_btn_danger);
            Toast.makeText(a, R.string.err_vpn_config_missing, Toast.LENGTH_SHORT).show();
        }
    }
}
