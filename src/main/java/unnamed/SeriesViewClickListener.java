/*
 * Handles the series screen's button clicks, with kind choosing the action. The same object is
 * also the ReloadListener of the order dialog; its onReload reselects the current category.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.SeriesActivity;

/** Kind 0: back; 1: closes the category list; 2: toggles it; 3: opens the order dialog; 4: the category filter. */
public final class SeriesViewClickListener implements View.OnClickListener, ReloadListener {
    public final SeriesActivity activity;
    public final byte kind;

    public SeriesViewClickListener(SeriesActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SeriesActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                a.categoryListLayout.setVisibility(View.GONE);
                return;
            case 2:
                // Toggles between VISIBLE and GONE; an INVISIBLE list counts as hidden and becomes
                // VISIBLE.
                a.categoryListLayout.setVisibility(a.categoryListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case 3:
                // Passing this makes this object the dialog's ReloadListener, so onReload below is
                // the reload it calls.
                DialogHelper.showFilterDialog(a, 3, this);
                return;
            default:
                // Any kind from 4 up; the cat_type extra tells the filter screen to work on series
                // categories, and its result returns through the activity's launcher.
                a.launcher.launch(new Intent(a, FilterCategoriesActivity.class).putExtra("cat_type", "series"));
        }
    }

    @Override
    public final void onReload() {
        // Selects the same category index again so that its list is loaded once more.
        activity.selectCategory(activity.selectedCategoryIndex);
    }
}
