/*
 * One click listener class serves several buttons, chosen by kind. The type of target depends on
 * the kind and is cast on each click, so a mismatched target fails only when the button is
 * clicked. Kinds 17 and 24 launch activities from the given Activity, kind 29 dismisses a subtitle
 * panel, and the default path runs a Runnable or finishes an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.WebActivity;

/** Kinds 1 and 8 (and 0 with an action) run their action, 17 adds a VPN profile, 24 opens the terms, 29 closes the subtitle panel; any other kind is a back button. */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public BackClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
            case 8:
                ((Runnable) target).run();
                return;
            case 17: {
                Activity a = (Activity) target;
                // The target activity gets an empty "from" extra.
                a.startActivity(new Intent(a, OpenVPNActivity.class).putExtra("from", ""));
                return;
            }
            case 24: {
                Activity a = (Activity) target;
                // The terms page address and its localized title travel as extras.
                a.startActivity(new Intent(a, WebActivity.class).putExtra("web_url", "https://streamapp.example/terms")
                        .putExtra("page_title", a.getString(R.string.terms_and_conditions)));
                return;
            }
            case 29:
                ((SubtitleTrackPanel) target).dismissDialog();
                return;
            // The branch looks at the target's type rather than the kind, so any unlisted kind
            // works with either a Runnable or an Activity.
            default:
                // Kind 0 is also the launcher's upgrade-dialog close, which hands in its exit action.
                if (target instanceof Runnable) {
                    ((Runnable) target).run();
                } else {
                    ((Activity) target).finish();
                }
        }
    }
}
