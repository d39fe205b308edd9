/*
 * Handles dialog buttons by kind, always dismissing the current dialog first, so no kind leaves it
 * open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.callback.Callback;

/**
 * Dialog buttons that act on the activity: 1 and 4 confirm exit, 2 opens the upgrade screen, 3
 * opens the popup ad's link, 5 resumes (just closes the account dialog).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public ActivityClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        switch (kind) {
            case 1:
            case 4:
                activity.finish();
                return;
            case 2:
                activity.startActivity(new Intent(activity, UpgradeActivity.class));
                return;
            case 3:
                // Opening the link can fail, for example when no app can show it; the failure is
                // ignored and only the dialog closes.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Callback.getAdsRedirectURL())));
                } catch (Exception ignored) {
                }
                return;
            // Kind 5 and any other unlisted kind only close the dialog.
            default:
        }
    }
}
