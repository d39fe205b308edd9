/*
 * Passes the chosen season tab index unchanged to the series details screen's selectSeason, with
 * no range check here.
 */
package unnamed;

import lantevik.streambox.activity.DetailsSeriesActivity;

/** A tap on a season tab shows that season's episodes. */
public final class SeasonClickListener implements IntListener {
    public final DetailsSeriesActivity activity;

    public SeasonClickListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        activity.selectSeason(index);
    }
}
