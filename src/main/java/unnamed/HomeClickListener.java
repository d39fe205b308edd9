/*
 * Handles a click on a ChristmasActivity by the type code fixed at construction, either opening
 * another activity, starting one of the activity's fetch methods, or showing a dialog from
 * DialogHelper. For the live, movies and series entries, whether the session string under
 * "date_tv", "date_movies" or "date_series" is empty decides between fetching and opening the
 * screen or reload dialog. The listener keeps no state beyond its two fields; the session, fetch
 * methods and hasTvDate all belong to the activity.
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
import lantevik.streambox.activity.ui.ChristmasActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final ChristmasActivity activity;
    /**
     * Codes 0 to 13 each select their own branch in onClick; any other value, including negative
     * bytes, opens SettingActivity.
     */
    public final byte type;

    public HomeClickListener(ChristmasActivity christmasActivity, byte clickType) {
        type = clickType;
        activity = christmasActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // An empty "date_tv" string routes the click to fetchLiveData instead; only a
                // non-empty value opens LiveTvActivity.
                if (activity.session.getString("date_tv").isEmpty()) {
                    activity.fetchLiveData();
                } else {
                    Intent liveIntent = new Intent(activity, LiveTvActivity.class);
                    // LiveTvActivity and MovieActivity get a "pageType" extra of "online".
                    liveIntent.putExtra("pageType", "online");
                    activity.startActivity(liveIntent);
                }
                break;

            case 1:
                if (activity.session.getString("date_movies").isEmpty()) {
                    activity.fetchMoviesData();
                } else {
                    Intent moviesIntent = new Intent(activity, MovieActivity.class);
                    moviesIntent.putExtra("pageType", "online");
                    activity.startActivity(moviesIntent);
                }
                break;

            case 2:
                if (activity.session.getString("date_series").isEmpty()) {
                    activity.fetchSeriesData();
                } else {
                    // SeriesActivity is opened without any "pageType" extra.
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                }
                break;

            case 3:
                // Codes 3, 4, 9 and 10 open their screen only when hasTvDate returns true;
                // otherwise this listener starts nothing.
                if (activity.hasTvDate()) {
                    activity.startActivity(new Intent(activity, CategoriesActivity.class));
                }
                break;

            case 4:
                if (activity.hasTvDate()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                }
                break;

            case 5:
                // Codes 5 to 7 check AppState.isBusy first: while it is set, a PostAction naming
                // the section ("live", "movies" or "series") with code 16 is run on the UI thread,
                // and no fetch or dialog starts.
                if (AppState.isBusy.get()) {
                    activity.runOnUiThread(new PostAction(activity, "live", (byte) 16));
                } else if (activity.session.getString("date_tv").isEmpty()) {
                    activity.fetchLiveData();
                } else {
                    // With a date already stored, a reload dialog for that date key is shown,
                    // carrying a HomeCallback whose code (6 here, 4 for movies, 2 for series)
                    // differs per section.
                    DialogHelper.showReloadDialog(activity, "date_tv", new HomeCallback(activity, (byte) 6));
                }
                break;

            case 6:
                if (AppState.isBusy.get()) {
                    activity.runOnUiThread(new PostAction(activity, "movies", (byte) 16));
                } else if (activity.session.getString("date_movies").isEmpty()) {
                    activity.fetchMoviesData();
                } else {
                    DialogHelper.showReloadDialog(activity, "date_movies", new HomeCallback(activity, (byte) 4));
                }
                break;

            case 7:
                if (AppState.isBusy.get()) {
                    activity.runOnUiThread(new PostAction(activity, "series", (byte) 16));
                } else if (activity.session.getString("date_series").isEmpty()) {
                    activity.fetchSeriesData();
                } else {
                    DialogHelper.showReloadDialog(activity, "date_series", new HomeCallback(activity, (byte) 2));
                }
                break;

            case 8:
                // Codes 8, 11 and 12 open their screens with no date or busy check.
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                break;

            case 9:
                if (activity.hasTvDate()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                }
                break;

            case 10:
                if (activity.hasTvDate()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                }
                break;

            case 11:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;

            case 12:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;

            case 13:
                // Code 13 shows the account dialog with a HomeCallback of code 0.
                DialogHelper.showAccountDialog(activity, new HomeCallback(activity, (byte) 0));
                break;

            default:
                // Reached for code 14 and every other value outside 0 to 13.
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }
}
