/*
 * Opens the details screen of one series from the series list, passing its id, name, rating and
 * cover to the new activity as intent extras.
 */
package unnamed;

import android.content.Intent;

import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.item.ItemSeries;

/** Runs once a series is cleared by the parental check; kind 23 opens its details screen. */
public final class SeriesAction implements Runnable {
    public final SeriesActivity activity;
    public final ItemSeries series;
    public final byte kind;

    public SeriesAction(SeriesActivity activity, ItemSeries series, byte kind) {
        this.activity = activity;
        this.series = series;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The series getters are called when run executes, not at construction, so the extras
        // carry the item's values at that moment.
        Intent intent = new Intent(activity, DetailsSeriesActivity.class);
        intent.putExtra("series_id", series.getSeriesID());
        intent.putExtra("series_name", series.getName());
        intent.putExtra("series_rating", series.getRating());
        intent.putExtra("series_cover", series.getCover());
        // The details screen is started from the SeriesActivity held here.
        activity.startActivity(intent);
    }
}
