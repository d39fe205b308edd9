/*
 * Runs one screen refresh picked by kind and skips it once the activity is finishing. Kind 13
 * takes the settings path; every other kind takes the Christmas home path.
 */
package unnamed;

import android.app.Activity;

import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;

/**
 * Kind 1: the Christmas home relabels its sections and snowfall after its data changed. Kind 13:
 * the settings hub rebuilds its rows after the unlock dialog closed.
 */
public final class UpdateCallback implements Runnable {
    public final Activity activity;
    public final byte kind;

    public UpdateCallback(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) return;
        if (kind == 13) {
            ((SettingActivity) activity).buildSettingsList();
            return;
        }
        ChristmasActivity a = (ChristmasActivity) activity;
        // Each label gets true as its first argument when its stored date is empty, so an empty
        // "date_movies" gives updateDateLabel(true, "date_movies", TRUE). Snowfall is updated
        // after all three labels.
        a.updateDateLabel(a.session.getValue("date_tv").isEmpty(), "date_tv", Boolean.TRUE);
        a.updateDateLabel(a.session.getValue("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        a.updateDateLabel(a.session.getValue("date_series").isEmpty(), "date_series", Boolean.TRUE);
        a.updateSnowfall();
    }
}
