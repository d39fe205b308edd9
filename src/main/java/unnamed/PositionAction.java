/*
 * Opens a series from the series list once the parental check passes, by running a SeriesAction
 * for the item at the stored position.
 */
package unnamed;

import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.item.ItemSeries;

/** Runs once a series of the list is cleared by the parental check; kind 9 opens the one at the position. */
public final class PositionAction implements Runnable {
    public final SeriesActivity activity;
    public final int position;
    public final byte kind;

    public PositionAction(SeriesActivity activity, int position, byte kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A position outside the current list is skipped, and run never reads kind.
        if (position >= 0 && position < activity.items.size()) {
            new SeriesAction(activity, (ItemSeries) activity.items.get(position), (byte) 23).run();
        }
    }
}
