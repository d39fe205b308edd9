/*
 * Maps the system back action to each screen's own back behaviour, chosen by kind when the
 * callback is built. Callbacks start enabled, except the EPG grid's category-panel variant, whose
 * enabled flag follows the panel. For the EPG panel and the filter screen, ExitHelper.handleBack
 * is asked first; only when it returns false does the screen close its panel or finish with its
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.SelectPlayerActivity;

/**
 * The system back action of a screen, the same as its Back key. Home and login-choice screens
 * (kinds 2, 4, 10, 14, 18, 21, 25, 29) ask before exiting; sign-in screens (22-24) return to the
 * login choice; the players first leave the screen lock; the EPG grid closes its category panel.
 */
public final class ActivityCallback extends OnBackPressedCallback {
    /**
     * Negative, so it stays apart from the positive screen kinds.
     */
    private static final byte EPG_CATEGORIES = -1;

    public final Activity activity;
    public final byte kind;

    public ActivityCallback(Activity activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    /** The EPG grid's category panel; enabled while the panel is shown. */
    public ActivityCallback(EPGGridActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
        this.kind = EPG_CATEGORIES;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity a = activity;
        switch (kind) {
            case EPG_CATEGORIES:
                if (!ExitHelper.handleBack(a)) ((EPGGridActivity) a).setCategoriesVisible(false);
                return;
            case 2: case 4: case 10: case 14: case 18: case 21: case 25: case 29:
                DialogHelper.showExitDialog(a);
                return;
            case 6: {
                // Back on a locked player only unlocks it; a second back finishes the player.
                ExoPlayerActivity player = (ExoPlayerActivity) a;
                if (player.isLocked) player.setScreenLocked(false);
                else player.finish();
                return;
            }
            case 7: {
                ExoPlayerLiveActivity player = (ExoPlayerLiveActivity) a;
                if (player.isScreenLocked) player.setScreenLocked(false);
                else player.finish();
                return;
            }
            case 8:
                if (!ExitHelper.handleBack(a)) ((FilterCategoriesActivity) a).finishWithResult();
                return;
            case 12:
                DialogHelper.showExitDialog(a);
                return;
            case 22: case 23: case 24: {
                // CLEAR_TOP closes the screens above an existing login-choice screen instead of
                // stacking a new one, and this screen then finishes.
                Intent intent = new Intent(a, SelectPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                a.startActivity(intent);
                a.finish();
                return;
            }
            default:
                // Any other kind, including unlisted ones, just finishes the screen.
                a.finish();
        }
    }
}
