/*
 * Kind 0 calls UpdateChecker.startUpdateOrRun and hands it a kind-1 copy of this task as the
 * follow-up. Kind 1 opens the URL with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.z4iptv.player.R;

import lantevik.streambox.activity.LauncherActivity;

public final class LauncherRedirectTask implements Runnable {

    private final LauncherActivity activity;
    private final String url;
    private final byte kind;

    public LauncherRedirectTask(LauncherActivity activity, String url, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        String string = this.url;
        LauncherActivity launcherActivity = this.activity;
        switch (kind) {
            case 0: {
                int i = LauncherActivity.INITIAL_STATE;
                UpdateChecker.startUpdateOrRun(launcherActivity, new LauncherRedirectTask(launcherActivity, string, (byte) 1));
                return;
            }
            default: {
                int i = LauncherActivity.INITIAL_STATE;
                try {
                    if (!string.startsWith("https://")) {
                        string = "market://details?id=" + launcherActivity.getPackageName();
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                    launcherActivity.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(launcherActivity, R.string.err_not_available_device, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
