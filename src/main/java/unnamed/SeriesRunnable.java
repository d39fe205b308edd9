/*
 * Carries out one of several SeriesActivity reloads, chosen by kind, and does nothing once the
 * activity is finishing.
 */
package unnamed;

import lantevik.streambox.activity.SeriesActivity;

/**
 * Kind 0: applies the filter text; 1: loads the first page of the chosen category; 2: opens the
 * selected category; 3: loads the series categories for the first time.
 */
public final class SeriesRunnable implements Runnable {
    public final SeriesActivity activity;
    public final byte kind;

    public SeriesRunnable(SeriesActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SeriesActivity a = activity;
        // A posted run can arrive after the activity has started finishing; it returns here
        // without touching its state.
        if (a.isFinishing()) return;
        switch (kind) {
            case 0:
                // A missing filter field counts as an empty filter.
                a.filterText = a.filterEdit == null ? "" : a.filterEdit.getText().toString();
                a.items.clear();
                // fall through: the filtered list reloads from its first page
            case 1:
                // Resetting both flags and the page to 1 makes loadSeriesPage start again from the
                // first page.
                a.isFirstLoad = false;
                a.isLoading = false;
                a.page = 1;
                a.loadSeriesPage();
                return;
            case 2:
                a.selectCategory(a.selectedCategoryIndex);
                return;
            // Every kind other than 0, 1 and 2 lands here.
            default:
                LocalDatabase db = new LocalDatabase(a);
                // Categories are read from the cached series JSON, with the filter and hidden id
                // lists from the local database applied before they reach the activity.
                a.loadCategories(new CachePolicy(a).loadCategories("json_series_cat",
                        db.loadFilterIds("filter_series"), db.loadFilterIds("hidden_series")), false, false, false);
        }
    }
}
