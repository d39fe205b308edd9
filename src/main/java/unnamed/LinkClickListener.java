/*
 * Click handler that treats its string as a search query when the type is 0, and otherwise as a
 * URI to open in any app that can view it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.z4iptv.player.R;


public final class LinkClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;
    public final byte type;

    public LinkClickListener(Activity activity, String str, byte b) {
        this.type = b;
        this.activity = activity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        String str = this.url;
        Activity activity = this.activity;
        switch (b) {
            case 0:
                // The search gets the activity, the string and null as its third argument.
                StreamUtils.openSearch(activity, str, null);
                return;
            default:
                try {
                    // Any exception from starting the view intent, such as no app handling the
                    // URI, shows a long toast instead of failing.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity, R.string.p2_no_browser, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
