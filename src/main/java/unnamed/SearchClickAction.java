/*
 * Handles a click in one of two ways, chosen by kind: with kind 1 the owner is a category filter
 * adapter, and the click opens search on the "Live" tab with that adapter's current query; any
 * other kind treats the owner as an Activity and closes it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class SearchClickAction implements View.OnClickListener {

    public final Object owner;
    public final byte kind;

    public SearchClickAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // The search-all row of a category list: search every title for the typed filter.
            CategoryFilterAdapter adapter = (CategoryFilterAdapter) owner;
            // A filter that has not run yet leaves filterResult null, so search opens with an
            // empty query.
            StreamUtils.openSearch((Activity) view.getContext(), "Live",
                    adapter.filterResult == null ? "" : adapter.filterResult.query);
        } else {
            // 5 and 6: the page's back arrow.
            ((Activity) owner).finish();
        }
    }
}
