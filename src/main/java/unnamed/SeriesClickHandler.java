/*
 * Answers several listener callbacks for one SeriesActivity, reading and changing that activity's
 * shared fields items, seriesType, selectedCategoryIndex and isLoading. The type byte matters only
 * in onItemSelected, where 0 treats the index as a series position and any other value treats it
 * as a category position. onUnlocked re-enters onItemSelected with the same index.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;

import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemSeries;

public final class SeriesClickHandler implements SeriesItemListener, CategorySelectedListener, RetryListener, ActivityResultListener, PageListener, InterAdListener, UnlockCallback {
    public final byte type;
    public final SeriesActivity activity;

    public SeriesClickHandler(final SeriesActivity activity2, byte type2) {
        this.type = type2;
        this.activity = activity2;
    }

    @Override
    public final void onItemSelected(int i) {
        switch (this.type) {
            case 0:
                // Out-of-range indices are silently ignored, so a stale click after the list
                // shrinks does nothing.
                if (i >= 0 && i < this.activity.items.size()) {
                    byte listType = this.activity.seriesType;
                    ArrayList arrayList = this.activity.items;
                    // With seriesType 0, empty category and series ids are passed, and the action
                    // gets the bare index instead of the ItemSeries.
                    if (listType == 0) {
                        ContentLockHelper.runIfUnlocked(this.activity, 3, "", "", ((ItemSeries) arrayList.get(i)).getName(),
                                new PositionAction(this.activity, i, (byte) 9));
                    } else {
                        ItemSeries series = (ItemSeries) arrayList.get(i);
                        ContentLockHelper.runIfUnlocked(this.activity, 3, series.getCatID(), series.getSeriesID(), series.getName(),
                                new SeriesAction(this.activity, series, (byte) 23));
                    }
                }
                return;
            default:
                // Only switch when another category was picked
                if (this.activity.selectedCategoryIndex != i) {
                    this.activity.selectCategory(i);
                }
                return;
        }
    }

    @Override
    public final void onUnlocked(int i) {
        onItemSelected(i);
    }

    @Override
    public final void reload() {
        // Calls selectCategory directly with the current index, which bypasses the equality check
        // in onItemSelected and forces a refresh of the same category.
        this.activity.selectCategory(this.activity.selectedCategoryIndex);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1 && result.getData() != null) {
            this.activity.recreate();
        }
    }

    @Override
    public final void onPageRequested(int i) {
        // The loading flag is raised before the fetch starts, so it is already set while
        // loadSeriesPage runs.
        this.activity.isLoading = true;
        this.activity.loadSeriesPage();
    }

    @Override
    public final void onClick(int i, String str) {
        Intent intent = new Intent(this.activity, DetailsSeriesActivity.class);
        intent.putExtra("series_id", ((ItemSeries) this.activity.items.get(i)).getSeriesID());
        intent.putExtra("series_name", ((ItemSeries) this.activity.items.get(i)).getName());
        // When seriesType is 4, the rating is always sent as "0" instead of the item's own rating.
        intent.putExtra("series_rating", this.activity.seriesType == 4 ? "0" : ((ItemSeries) this.activity.items.get(i)).getRating());
        intent.putExtra("series_cover", ((ItemSeries) this.activity.items.get(i)).getCover());
        this.activity.startActivity(intent);
    }
}
