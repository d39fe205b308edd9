/*
 * Picks the home screen and its background from stored theme settings and starts that screen in
 * one of two ways: returning to an instance already in the task, or starting a fresh task after
 * entry. It also wires the shared account buttons of a home layout and forwards completion
 * handlers to a TimeoutJob.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.nemosofts.theme.ThemeEngine;

import com.z4iptv.player.R;

import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.activity.ui.SportsActivity;
import lantevik.streambox.activity.ui.VUIActivity;
import lantevik.streambox.activity.ui.VibeUIActivity;

/** The home theme: its screen background and its home activity. */
public final class ThemeUtils {

    /** Analytics key renames; none here, so keys stay as given. */
    public static final String[] SOURCE_KEYS = {};
    public static final String[] TARGET_KEYS = {};

    /** Home themes 2 and 3 have their own background; the others follow the theme page (1 and unknown pages are dark). */
    public static int getBackgroundResource(Context context) {
        int theme = new SettingsSession(context, (byte) 1).getTheme();
        if (theme == 2) return R.drawable.bg_ui_glossy;
        if (theme == 3) return R.drawable.bg_dark_panther;
        switch (new ThemeEngine(context).getThemePage()) {
            case 0:
                return R.drawable.bg_classic;
            case 2:
                return R.drawable.bg_grey;
            case 3:
                return R.drawable.bg_blue;
            default:
                return R.drawable.bg_dark;
        }
    }

    /** 1 OneUI (and any unknown value), 2 Glossy, 3 Black Panther, 4 Movie, 5 V UI, 6 Christmas, 7 Halloween, 8 Ramadan, 9 Sports, 10 Vibe UI. */
    public static Class<?> homeActivity(Context context) {
        // The setting is read anew on each call, with nothing cached, so openHome and
        // openMainScreen follow a theme changed moments before.
        switch (new SettingsSession(context, (byte) 1).getTheme()) {
            case 2: return GlossyActivity.class;
            case 3: return BlackPantherActivity.class;
            case 4: return MovieUiActivity.class;
            case 5: return VUIActivity.class;
            case 6: return ChristmasActivity.class;
            case 7: return HalloweenActivity.class;
            case 8: return RamadanActivity.class;
            case 9: return SportsActivity.class;
            case 10: return VibeUIActivity.class;
            default: return OneUIActivity.class;
        }
    }

    /** Back to the running home screen (the Home key of an inner screen). */
    public static void openHome(Activity activity) {
        Intent intent = new Intent(activity, homeActivity(activity));
        // With both flags, if the home activity is already in the task, the screens above it are
        // closed and that instance receives onNewIntent instead of being recreated; finish() then
        // removes the calling screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Enters the home screen after a login or the start-up checks; nothing stays behind it. */
    public static void openMainScreen(Activity activity) {
        Intent intent = new Intent(activity, homeActivity(activity));
        // NEW_TASK with CLEAR_TASK empties the task before the home screen starts, so nothing
        // remains behind it for Back to return to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The entries of the activity_themes_home homes that need no catalogue: notifications, downloads, profile, log out. */
    public static void bindAccountEntries(Activity a) {
        // The layout must contain all four ids; findViewById returns null for a missing one and
        // setOnClickListener would then throw.
        a.findViewById(R.id.iv_notifications).setOnClickListener(v -> a.startActivity(new Intent(a, NotificationsActivity.class)));
        a.findViewById(R.id.iv_file_download).setOnClickListener(v -> a.startActivity(new Intent(a, DownloadActivity.class)));
        a.findViewById(R.id.iv_profile).setOnClickListener(v -> a.startActivity(new Intent(a, ProfileActivity.class)));
        // This entry opens no screen; it shows DialogHelper's account dialog with a DialogCallback
        // bound to this activity.
        a.findViewById(R.id.iv_profile_re).setOnClickListener(v -> DialogHelper.showAccountDialog(a, new DialogCallback(a, (byte) 0)));
    }

    public static void invokeOnCompletion(TimeoutJob job, boolean onCancelling, DisposeOnCompletion handler) {
        // If the job has already completed, the handler runs at once on the calling thread;
        // otherwise it runs when the job completes.
        job.invokeOnCompletion(onCancelling, handler);
    }
}
