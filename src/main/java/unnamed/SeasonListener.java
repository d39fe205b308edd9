/*
 * Holds only the series details activity it was created for; it has no methods of its own.
 */
package unnamed;

import lantevik.streambox.activity.DetailsSeriesActivity;

/** The series page's season tabs: a click loads that season's episodes. */
public final class SeasonListener {
    public final DetailsSeriesActivity activity;

    public SeasonListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }
}
