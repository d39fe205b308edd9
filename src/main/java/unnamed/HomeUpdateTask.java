package unnamed;

import android.app.Activity;
import android.widget.TextView;

import lantevik.streambox.activity.ui.ChristmasActivity;

/** Counts the stored live channels, movies and series off the main thread and shows the totals on a home screen. */
public final class HomeUpdateTask extends BackgroundTask2 {
    public final Activity activity;
    public final TextView liveText, moviesText, seriesText;
    public int live, movies, series;

    public HomeUpdateTask(ChristmasActivity activity, byte kind) {
        this(activity, activity.totalLive, activity.totalMovies, activity.totalSeries, kind);
    }

    public HomeUpdateTask(Activity activity, TextView liveText, TextView moviesText, TextView seriesText, byte kind) {
        super(kind);
        this.activity = activity;
        this.liveText = liveText;
        this.moviesText = moviesText;
        this.seriesText = seriesText;
    }

    @Override
    public final Object doInBackground() {
        CachePolicy cache = new CachePolicy(activity);
        live = cache.getLiveChannels().size();
        movies = cache.getMovies().size();
        series = cache.getSeries().size();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        if (activity.isFinishing()) return;
        liveText.setText(String.valueOf(live));
        moviesText.setText(String.valueOf(movies));
        seriesText.setText(String.valueOf(series));
    }
}
