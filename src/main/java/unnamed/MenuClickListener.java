/*
 * Routes a tap on one menu entry to a screen, a data fetch or a dialog, picked by the itemId byte
 * fixed at construction. Every case works through the wrapped GlossyActivity: its session values
 * under "date_tv", "date_movies" and "date_series", its isTvDataAvailable check, and the shared
 * AppState.isProcessing flag. An empty stored value makes the tap start that fetch instead of
 * opening the screen. A stored value opens the screen, or for the reload entries shows a dialog.
 * Any itemId outside 0 to 13, negative bytes included, takes the default branch and opens
 * settings.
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
import lantevik.streambox.activity.ui.GlossyActivity;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The value is final, so each listener always performs the same
     * action.
     */
    public final byte itemId;
    /**
     * Serves as the Context for every Intent and dialog, and supplies the session values and fetch
     * methods the cases depend on.
     */
    public final GlossyActivity activity;

    public MenuClickListener(GlossyActivity activity, byte itemId) {
        this.itemId = itemId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its single action, so no case falls through into the next.
        switch (itemId) {
            case 0: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                // With no stored live value, this tap only starts fetchLiveData and does not open
                // LiveTvActivity. A later tap, once a value is stored, opens the screen with
                // pageType "online".
                if (activity.sessionManager.getValue("date_tv").isEmpty()) {
                    activity.fetchLiveData();
                    return;
                }
                Intent intent = new Intent(activity, LiveTvActivity.class);
                intent.putExtra("pageType", "online");
                activity.startActivity(intent);
                return;
            }
            case 1: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                // Same rule as case 0, for movies: fetch on an empty value, otherwise open
                // MovieActivity with pageType "online".
                if (activity.sessionManager.getValue("date_movies").isEmpty()) {
                    activity.fetchMoviesData();
                    return;
                }
                Intent intent3 = new Intent(activity, MovieActivity.class);
                intent3.putExtra("pageType", "online");
                activity.startActivity(intent3);
                return;
            }
            case 2: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                // Unlike cases 0 and 1, SeriesActivity is started without a pageType extra.
                if (activity.sessionManager.getValue("date_series").isEmpty()) {
                    activity.fetchSeriesData();
                    return;
                }
                activity.startActivity(new Intent(activity, SeriesActivity.class));
                return;
            }
            case 3: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                // When isTvDataAvailable returns false the tap has no visible effect. Cases 4, 9
                // and 10 follow the same rule.
                if (activity.isTvDataAvailable()) {
                    activity.startActivity(new Intent(activity, CategoriesActivity.class));
                    return;
                }
                return;
            }
            case 4: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                if (activity.isTvDataAvailable()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                    return;
                }
                return;
            }
            // Cases 5–7 check the shared processing flag first. While it is set, they only post a
            // TaskRunnable2 to the UI thread and neither fetch nor show a dialog.
            case 5: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                if (AppState.isProcessing.get()) {
                    activity.runOnUiThread(new TaskRunnable2(activity, "live", (byte) 16));
                    return;
                }
                // Reached only when no processing is running. An empty value triggers a first
                // fetch directly, so the reload dialog appears only when data already exists.
                if (activity.sessionManager.getValue("date_tv").isEmpty()) {
                    activity.fetchLiveData();
                    return;
                }
                // The dialog gets the same key checked above, plus an ActionRunnable3 built with
                // code 2. Cases 6 and 7 use codes 3 and 7 with their own keys.
                DialogHelper.showReloadDialog(activity, "date_tv",  new ActionRunnable3(activity, (byte) 2));
                return;
            }
            case 6: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                if (AppState.isProcessing.get()) {
                    activity.runOnUiThread(new TaskRunnable2(activity, "movies", (byte) 16));
                    return;
                }
                if (activity.sessionManager.getValue("date_movies").isEmpty()) {
                    activity.fetchMoviesData();
                    return;
                }
                DialogHelper.showReloadDialog(activity, "date_movies",  new ActionRunnable3(activity, (byte) 3));
                return;
            }
            case 7: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                if (AppState.isProcessing.get()) {
                    activity.runOnUiThread(new TaskRunnable2(activity, "series", (byte) 16));
                    return;
                }
                if (activity.sessionManager.getValue("date_series").isEmpty()) {
                    activity.fetchSeriesData();
                    return;
                }
                DialogHelper.showReloadDialog(activity, "date_series",  new ActionRunnable3(activity, (byte) 7));
                return;
            }
            // Notifications open with no data or processing check. Downloads (11) and profile (13)
            // behave the same way.
            case 8: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            }
            case 9: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                if (activity.isTvDataAvailable()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                    return;
                }
                return;
            }
            case 10: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                if (activity.isTvDataAvailable()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                    return;
                }
                return;
            }
            case 11: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }
            case 12: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                // The account dialog is shown unconditionally, with an ActionRunnable3 built with
                // code 1.
                DialogHelper.showAccountDialog(activity,  new ActionRunnable3(activity, (byte) 1));
                return;
            }
            case 13: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            }
            // Catches every itemId without its own case, such as 14 or -1, and opens
            // SettingActivity.
            default: {
                int defaultValue = GlossyActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, SettingActivity.class));
            }
        }
    }
}
