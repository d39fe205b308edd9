/*
 * One listener class serves every button of the V UI home screen, with kind picking the action.
 * The live, movie and series buttons first check the stored download date in the activity's prefs,
 * and fetch the catalogue when none is recorded. Screens built on the live catalogue open only
 * when it is available. The re-download buttons do nothing while a download runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.ui.VUIActivity;

/**
 * Buttons of the V UI home: 0 movies, 1 series, 2 guide, 3 multi-screen, 4-6 download live /
 * movies / series again, 7 notifications, 8 catch-up, 9 radio, 10 downloads, 11 account,
 * 12 profile, 13 settings, 14 live.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final VUIActivity activity;
    public final byte kind;

    public SectionClickListener(VUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VUIActivity a = activity;
        SettingsSession s = a.prefs;
        switch (kind) {
            case 14:
                // With no stored live date, the button starts the download instead of opening
                // LiveTvActivity.
                if (s.getDateValue("date_tv").isEmpty()) a.fetchLiveData();
                else a.startActivity(new Intent(a, LiveTvActivity.class).putExtra("pageType", "online"));
                return;
            case 0:
                if (s.getDateValue("date_movies").isEmpty()) a.fetchMovieData();
                else a.startActivity(new Intent(a, MovieActivity.class).putExtra("pageType", "online"));
                return;
            case 1:
                // Unlike live and movies, the series screen is opened without a pageType extra.
                if (s.getDateValue("date_series").isEmpty()) a.fetchSeriesData();
                else a.startActivity(new Intent(a, SeriesActivity.class));
                return;
            case 2: case 3: case 8: case 9:
                // These screens need the live catalogue.
                if (a.isTvDataAvailable()) {
                    // Guide is 2, multi-screen 3 and catch-up 8, and anything else reaching this
                    // line is 9, radio. When the live catalogue is missing, nothing is opened
                    // here.
                    a.startActivity(new Intent(a, kind == 2 ? CategoriesActivity.class : kind == 3 ? MultipleScreenActivity.class
                            : kind == 8 ? CatchUpActivity.class : RadioActivity.class));
                }
                return;
            case 4: case 5: case 6:
                // A download already running is not started twice.
                if (AppState.isBusy.get()) return;
                // Kinds 4, 5 and 6 use the same fetch methods that the live, movie and series
                // buttons call when no date is stored.
                if (kind == 4) a.fetchLiveData();
                else if (kind == 5) a.fetchMovieData();
                else a.fetchSeriesData();
                return;
            case 7:
                a.startActivity(new Intent(a, NotificationsActivity.class));
                return;
            case 10:
                a.startActivity(new Intent(a, DownloadActivity.class));
                return;
            case 11:
                // The account dialog gets a DialogCallback of kind 0 bound to this activity.
                DialogHelper.showAccountDialog(a, new DialogCallback(a, (byte) 0));
                return;
            case 12:
                a.startActivity(new Intent(a, ProfileActivity.class));
                return;
            // Kind 13, and any value not listed above, opens the settings screen.
            default:
                a.startActivity(new Intent(a, SettingActivity.class));
        }
    }
}
