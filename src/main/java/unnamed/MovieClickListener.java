/*
 * Handles the movie screen's button taps by kind, acting on the activity's views and launcher. As
 * the order dialog's reload listener it re-applies the current category.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.MovieActivity;

/** Kind 0: opens the order dialog; 1: the category filter; 2: back; 3: closes the category list; 4: toggles it. */
public final class MovieClickListener implements View.OnClickListener, ReloadListener {
    public final MovieActivity activity;
    public final byte kind;

    public MovieClickListener(MovieActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MovieActivity a = activity;
        switch (kind) {
            case 0:
                // Passing this listener lets the dialog call onReload once an order is chosen.
                DialogHelper.showFilterDialog(a, 2, this);
                return;
            case 1:
                a.pickerLauncher.launch(new Intent(a, FilterCategoriesActivity.class).putExtra("cat_type", "movie"));
                return;
            case 2:
                a.finish();
                return;
            case 3:
                a.catListLayout.setVisibility(View.GONE);
                return;
            // Any kind above 3 lands here and toggles the category list between visible and gone.
            default:
                a.catListLayout.setVisibility(a.catListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onReload() {
        // Re-selecting the already selected category reloads it with the new order.
        activity.selectCategory(activity.selectedCat);
    }
}
