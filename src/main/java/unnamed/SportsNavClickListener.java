/*
 * Click handler for the sports screen's navigation controls, where one listener class serves many
 * buttons and a byte fixed at construction picks the action. Browse actions either load a
 * section's data or open its screen, depending on whether a stored date string is empty; reload
 * actions defer while a global loading flag is set and otherwise ask for confirmation before
 * reloading existing data. The remaining actions open screens directly, some only once the
 * activity reports its data ready.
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
import lantevik.streambox.activity.ui.SportsActivity;

public final class SportsNavClickListener implements View.OnClickListener {
	public final byte action;
	public final SportsActivity activity;

	public SportsNavClickListener(SportsActivity activity, byte type) {
		this.action = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		byte type = this.action;
		SportsActivity activity = this.activity;
		// Action codes 0 to 13 are handled explicitly; any other byte, negatives included, opens
		// the settings screen.
		switch (type) {
			case 0:
				int liveMode = SportsActivity.screenMode;
				// An empty date_tv value triggers loadLive instead of navigation; only a non-empty
				// one opens the live TV screen with pageType online.
				if (activity.prefs.getString("date_tv").isEmpty()) {
					activity.loadLive();
				} else {
					Intent intent = new Intent(activity, LiveTvActivity.class);
					intent.putExtra("pageType", "online");
					activity.startActivity(intent);
				}
				break;
			case 1:
				int movieMode = SportsActivity.screenMode;
				// Same rule as live TV, keyed on date_movies and opening the movie screen in
				// online mode.
				if (activity.prefs.getString("date_movies").isEmpty()) {
					activity.loadMovies();
				} else {
					Intent intent2 = new Intent(activity, MovieActivity.class);
					intent2.putExtra("pageType", "online");
					activity.startActivity(intent2);
				}
				break;
			case 2:
				int seriesMode = SportsActivity.screenMode;
				if (activity.prefs.getString("date_series").isEmpty()) {
					activity.loadSeries();
				} else {
					// Unlike live and movies, the series screen is opened without a pageType
					// extra.
					activity.startActivity(new Intent(activity, SeriesActivity.class));
				}
				break;
			case 3:
				int categoriesMode = SportsActivity.screenMode;
				// Categories, multi-screen, catch-up and radio open only when isDataReady is true;
				// otherwise the click does nothing.
				if (activity.isDataReady()) {
					activity.startActivity(new Intent(activity, CategoriesActivity.class));
				}
				break;
			case 4:
				int multiScreenMode = SportsActivity.screenMode;
				if (activity.isDataReady()) {
					activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
				}
				break;
			case 5:
				int liveReloadMode = SportsActivity.screenMode;
                // While the shared loading flag is set no reload starts; a TaskDispatcher2
                // carrying the section key live and code 25 is queued on the UI thread instead.
                if (AppState.loading.get()) {
					activity.runOnUiThread(new TaskDispatcher2(activity, "live", (byte) 25));
				} else if (!activity.prefs.getString("date_tv").isEmpty()) {
					// With existing data, reloading waits for the user to confirm in a dialog
					// whose handler carries code 6; the movie and series branches use 5 and 3.
					DialogHelper.showReloadDialog(activity, "date_tv", new SportsActionHandler(activity, (byte) 6));
				} else {
					// Without a stored date the data is loaded at once, with no dialog.
					activity.loadLive();
				}
				break;
			case 6:
				int movieReloadMode = SportsActivity.screenMode;
                if (AppState.loading.get()) {
					activity.runOnUiThread(new TaskDispatcher2(activity, "movies", (byte) 25));
				} else if (!activity.prefs.getString("date_movies").isEmpty()) {
					DialogHelper.showReloadDialog(activity, "date_movies", new SportsActionHandler(activity, (byte) 5));
				} else {
					activity.loadMovies();
				}
				break;
			case 7:
				int seriesReloadMode = SportsActivity.screenMode;
                if (AppState.loading.get()) {
					activity.runOnUiThread(new TaskDispatcher2(activity, "series", (byte) 25));
				} else if (!activity.prefs.getString("date_series").isEmpty()) {
					DialogHelper.showReloadDialog(activity, "date_series", new SportsActionHandler(activity, (byte) 3));
				} else {
					activity.loadSeries();
				}
				break;
			case 8:
				int notificationsMode = SportsActivity.screenMode;
				// Notifications, downloads and profile open directly, with no data or loading
				// checks.
				activity.startActivity(new Intent(activity, NotificationsActivity.class));
				break;
			case 9:
				int catchUpMode = SportsActivity.screenMode;
				if (activity.isDataReady()) {
					activity.startActivity(new Intent(activity, CatchUpActivity.class));
				}
				break;
			case 10:
				int radioMode = SportsActivity.screenMode;
				if (activity.isDataReady()) {
					activity.startActivity(new Intent(activity, RadioActivity.class));
				}
				break;
			case 11:
				int downloadMode = SportsActivity.screenMode;
				activity.startActivity(new Intent(activity, DownloadActivity.class));
				break;
			case 12:
				int profileMode = SportsActivity.screenMode;
				activity.startActivity(new Intent(activity, ProfileActivity.class));
				break;
			case 13:
				int confirmMode = SportsActivity.screenMode;
				// The account dialog's handler is built with code 1.
				DialogHelper.showAccountDialog(activity, new SportsActionHandler(activity, (byte) 1));
				break;
			default:
				int settingsMode = SportsActivity.screenMode;
				Intent intent3 = new Intent(activity, SettingActivity.class);
				activity.startActivity(intent3);
				break;
		}
	}
}
