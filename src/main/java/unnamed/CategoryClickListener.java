/*
 * Handles taps in the guide's category list. The interstitial comes first, and onClick then opens
 * the guide for the chosen category.
 */
package unnamed;

import android.content.Intent;

import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemCat;

public final class CategoryClickListener implements IntListener, InterAdListener {

    public final CategoriesActivity activity;

    public CategoryClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        // The index is handed on to the ad flow together with an empty type.
        activity.adapter.showInterstitialAd(index, "");
    }

    @Override
    public void onClick(int position, String type) {
        // The position must index activity.categories, and the element there must be an ItemCat.
        ItemCat cat = (ItemCat) activity.categories.get(position);
        // The guide_layout setting picks the grid guide or the list guide.
        boolean grid = new SettingsSession(activity, (byte) 1).isGuideGrid(true);
        Intent intent = new Intent(activity, grid ? EPGGridActivity.class : EPGOneActivity.class);
        // Either guide screen receives the same id and name extras.
        intent.putExtra("cat_id", cat.getId());
        intent.putExtra("cat_name", cat.getName());
        activity.startActivity(intent);
    }
}
