/*
 * A raw list of cached holders; recycleCachedViewAt only removes the entry at index, which must be
 * in range.
 */
package unnamed;

import java.util.ArrayList;

/** The holders kept for reuse by a list. */
public final class ViewRecycler {
    public final ArrayList cachedViews = new ArrayList();

    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}
