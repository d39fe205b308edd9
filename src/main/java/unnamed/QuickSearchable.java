/*
 * getEmptyAwareCount separates an empty source (-1) from a list not yet filtered (0), so callers
 * can tell which empty state to show.
 */
package unnamed;

import android.widget.EditText;

/** A list filtered by a typed query. */
public interface QuickSearchable {
    /** Filters by constraint, then runs onComplete (posted after the row updates when attached). */
    void filter(CharSequence constraint, PostAction onComplete);

    /** -1 with no items at all, 0 before any filter, else the last filter's count of matches. */
    int getEmptyAwareCount();

    void setQueryState(QueryState state);

    void bindSearchField(EditText editText);
}
