/*
 * A click listener for the OpenVPN help screen whose action depends on its kind tag. Any kind
 * other than 0 takes the store path.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.OpenVPNHelpActivity;

/** Kind 0 opens the OpenVPN setup screen, kind 1 the store page of the OpenVPN app. */
public final class HelpClickListener implements View.OnClickListener {
    public final OpenVPNHelpActivity activity;
    public final byte kind;

    public HelpClickListener(OpenVPNHelpActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // Passes the help screen's "from" value on to the setup screen.
            activity.startActivity(new Intent(activity, OpenVPNActivity.class).putExtra("from", activity.from));
            // Finishing the help screen keeps it off the back stack.
            activity.finish();
            return;
        }
        String pkg = "net.openvpn.openvpn";
        try {
            // The market scheme opens the store app; when no activity handles it, the web page is
            // tried next.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // This second attempt is not caught, so if nothing handles the web link either, the
            // exception propagates out of onClick.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
