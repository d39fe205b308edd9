package unnamed;

import lantevik.streambox.activity.ui.ChristmasActivity;

/** Counts the stored live channels, movies and series off the main thread and shows the totals on the Christmas home. */
public final class HomeUpdateTask extends BackgroundTask2 {
    public final ChristmasActivity activity;
    public int live, movies, series;

    public HomeUpdateTask(ChristmasActivity activity, byte kind) {
        super(kind);
        this.activity = activity;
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
        activity.totalLive.setText(String.valueOf(live));
        activity.totalMovies.setText(String.valueOf(movies));
        activity.totalSeries.setText(String.valueOf(series));
    }
}
