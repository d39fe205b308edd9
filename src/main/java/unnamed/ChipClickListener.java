/*
 * Handles a tap on a search screen chip, either repeating a past query or switching the search
 * tab.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.SearchActivity;

/** Kind 0: a history chip searches its query again; kind 1: a tab chip switches the search tab. */
public final class ChipClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final String value;
    public final byte kind;

    public ChipClickListener(SearchActivity activity, String value, byte kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.setQuery(value);
            return;
        }
        // Tapping the tab already shown does nothing, so the same search is not run again.
        if (value.equals(activity.currentTab)) return;
        activity.currentTab = value;
        activity.updateTabSelection();
        activity.runSearch(false);
    }
}
