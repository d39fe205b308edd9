/*
 * Handles taps in the catch-up category list. Each tap first goes through the interstitial ad, and
 * onClick then opens that category's channel list.
 */
package unnamed;

import android.content.Intent;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemCat;

public final class CatchUpClickListener implements IntListener, InterAdListener {

    public final CatchUpActivity activity;

    public CatchUpClickListener(CatchUpActivity activity) {
        this.activity = activity;
    }

    /** A category row: the interstitial may show first, then onClick opens it. */
    @Override
    public void onSelected(int index) {
        // The index is handed on to the ad flow together with an empty type.
        activity.contentLoader.showInterstitialAd(index, "");
    }

    @Override
    public void onClick(int position, String type) {
        // The position must be an index into activity.programs, and the element there must be an
        // ItemCat.
        ItemCat cat = (ItemCat) activity.programs.get(position);
        Intent intent = new Intent(activity, CatchUpLiveActivity.class);
        // The next screen receives only the category's id and name.
        intent.putExtra("cat_id", cat.getId());
        intent.putExtra("cat_name", cat.getName());
        activity.startActivity(intent);
    }
}
