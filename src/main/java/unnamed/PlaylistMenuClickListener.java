/*
 * Routes clicks on the playlist screen's menu entries by a menuId fixed at construction. Most ids
 * launch another activity, one shows the account dialog, and the multiscreen entry is gated by the
 * session's overrides. Id 5 and every unmatched id open the live TV or movie screen with pageType
 * set to "playlist".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.z4iptv.player.R;

import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SettingActivity;

public final class PlaylistMenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 5 map to fixed actions, and any other value falls
     * through to the movie screen.
     */
    public final byte menuId;
    public final PlaylistActivity activity;

    public PlaylistMenuClickListener(PlaylistActivity activity, byte menuId) {
        this.menuId = menuId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (menuId) {
            case 0:
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 2:
                // Hands the dialog an ActionDispatcher2 of variant 21 that is bound to this
                // activity.
                DialogHelper.showAccountDialog(activity, new ActionDispatcher2(activity,(byte) 21));
                break;
            case 3:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            case 4:
                // The multiscreen screen opens only when the session overrides enable
                // "multiscreen"; otherwise a short toast shows the set_by_provider string.
                if (activity.session.getOverrides().isEnabled("multiscreen")) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                } else {
                    Toast.makeText(activity, R.string.set_by_provider, Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                Intent livetv = new Intent(activity, LiveTvActivity.class);
                livetv.putExtra("pageType", "playlist");
                activity.startActivity(livetv);
                break;
            // Every menuId outside 0 to 5, negative values included, lands here.
            default:
                Intent movie = new Intent(activity, MovieActivity.class);
                movie.putExtra("pageType", "playlist");
                activity.startActivity(movie);
                break;
        }
    }
}
