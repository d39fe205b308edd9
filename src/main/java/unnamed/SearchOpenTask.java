/*
 * Builds an intent for the tapped search result and starts the matching details screen from the
 * search activity. The item at index is cast to ItemSeries or ItemMovies according to kind. The
 * list passed in must therefore hold that type, and index must be in range, or run throws. The
 * item's fields are copied into string-keyed extras for the details screen.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

/** Opens the details screen of a search result: kind 0 a series, kind 1 a movie. */
public final class SearchOpenTask implements Runnable {
    public final SearchActivity activity;
    public final ArrayList items;
    public final int index;
    public final byte kind;

    public SearchOpenTask(SearchActivity activity, ArrayList items, int index, byte kind) {
        this.activity = activity;
        this.items = items;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Intent intent;
        // Any kind other than 0 takes the movie branch.
        if (kind == 0) {
            ItemSeries series = (ItemSeries) items.get(index);
            intent = new Intent(activity, DetailsSeriesActivity.class);
            intent.putExtra("series_id", series.getSeriesID());
            intent.putExtra("series_name", series.getName());
            intent.putExtra("series_rating", series.getRating());
            intent.putExtra("series_cover", series.getCover());
        } else {
            ItemMovies movie = (ItemMovies) items.get(index);
            intent = new Intent(activity, DetailsMovieActivity.class);
            intent.putExtra("stream_id", movie.getStreamID());
            intent.putExtra("stream_name", movie.getName());
            intent.putExtra("stream_icon", movie.getStreamIcon());
            intent.putExtra("stream_rating", movie.getRating());
        }
        activity.startActivity(intent);
    }
}
