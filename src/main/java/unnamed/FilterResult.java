/*
 * A merged result holder filled by one of two constructors. The category-filter constructor
 * derives its extra rows from the matches and the query, and getViewType maps adapter positions
 * onto matches and those rows. The tab constructor copies each argument into every alias field.
 */
package unnamed;

import java.util.List;

/**
 * Merged result objects. A category filter: the matching item indices, the query, and the extra
 * rows after them (an "empty" row when nothing matches, a "search all titles" row when offered).
 * A category tab set: the special tab ids, the tab to start on, whether there is anything to show
 * and whether the start tab is selected. The in-app message analytics state: its logger and flags.
 */
public final class FilterResult {
    public int[] indices;
    public String query;
    public boolean hasEmptyRow;
    public boolean hasSearchAllRow;

    public List ids;
    public List specialIds;
    public List keys;
    public int defaultIndex;
    public int defaultPosition;
    public boolean hasContent;
    public boolean isValid;
    public boolean visible;
    public boolean selectDefault;
    public boolean useDefaultPosition;
    public boolean hasSpecial;

    public Object logger;
    public boolean testDeviceSet;
    public boolean freshInstall;
    public int counter;

    public FilterResult(int[] indices, int defaultIndex, String query, boolean searchAllOffered) {
        this.indices = indices;
        this.defaultIndex = defaultIndex;
        this.query = query;
        // An empty query shows neither extra row. With query "ab" and no matches, the empty row
        // appears, and the search-all row appears whenever it is offered and the query is not
        // empty.
        this.hasEmptyRow = indices.length == 0 && !query.isEmpty();
        this.hasSearchAllRow = searchAllOffered && !query.isEmpty();
    }

    public FilterResult(List tabIds, int defaultIndex, boolean hasContent, boolean selectDefault) {
        this.ids = this.specialIds = this.keys = tabIds;
        this.defaultIndex = this.defaultPosition = defaultIndex;
        this.hasContent = this.isValid = this.visible = hasContent;
        this.selectDefault = this.useDefaultPosition = this.hasSpecial = selectDefault;
    }

    /** 0 for a matching item, 1 for the empty row, 2 for the search-all row. */
    public final int getViewType(int position) {
        // With 2 matches and search-all offered, positions 0 and 1 give 0 and position 2 gives 2.
        // With no matches, a query and search-all offered, position 0 gives 1 and position 1 gives
        // 2.
        if (position < indices.length) return 0;
        return hasEmptyRow && position == indices.length ? 1 : 2;
    }

    public final int getStatus() {
        // The status is the match count. Both getViewType and getStatus need the category-filter
        // constructor, because indices is otherwise null.
        return indices.length;
    }
}
