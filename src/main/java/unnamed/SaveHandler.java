/*
 * Copies the check box states and the blur radius of the UI settings screen into the activity's
 * preferences, using one editor and one apply. The cast and VR boxes are written only when their
 * lock flags, fixed at construction, are false. After the save, a global recreate flag is raised.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CheckBox;

import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.callback.Callback;

/** Stores every check box of the UI settings (provider-locked ones excepted) and the blur radius. */
public final class SaveHandler implements Runnable {
    public final SettingUIActivity activity;
    public final CheckBox cardTitle, download, cast, shimmerHome, shimmerDetails, subtitle, vr, snow;
    /**
     * Captured once when the handler is built, so this instance does not see a later change in
     * lock state.
     */
    public final boolean castLocked, vrLocked;

    public SaveHandler(SettingUIActivity activity, CheckBox cardTitle, CheckBox download, boolean castLocked, CheckBox cast,
                       CheckBox shimmerHome, CheckBox shimmerDetails, CheckBox subtitle, boolean vrLocked, CheckBox vr,
                       CheckBox snow) {
        this.activity = activity;
        this.cardTitle = cardTitle;
        this.download = download;
        this.castLocked = castLocked;
        this.cast = cast;
        this.shimmerHome = shimmerHome;
        this.shimmerDetails = shimmerDetails;
        this.subtitle = subtitle;
        this.vrLocked = vrLocked;
        this.vr = vr;
        this.snow = snow;
    }

    @Override
    public final void run() {
        // Every box is read when run executes, not at construction, so the saved states are the
        // ones shown when the save fires.
        SharedPreferences.Editor editor = ((SharedPreferences) activity.settings.preferences).edit()
                .putBoolean("ui_card_title", cardTitle.isChecked())
                .putBoolean("ui_download", download.isChecked())
                .putBoolean("shimmer_home", shimmerHome.isChecked())
                .putBoolean("shimmer_details", shimmerDetails.isChecked())
                .putBoolean("ui_player_subtitle", subtitle.isChecked())
                .putBoolean("switch_snow_fall", snow.isChecked())
                .putInt("blur_radius", activity.blurRadius);
        // A locked option keeps whatever value is already stored, whatever its box shows.
        if (!castLocked) editor.putBoolean("ui_cast", cast.isChecked());
        if (!vrLocked) editor.putBoolean("ui_player_vr", vr.isChecked());
        editor.apply();
        // Open screens rebuild with the new options.
        Callback.setIsRecreate(true);
    }
}
