/*
 * Pairs a mode number (0 channels, 1 movies, 2 series) with the set of category ids to leave out.
 */
package unnamed;

import java.util.HashSet;

/** Category ids to leave out of search results; mode 0 channels, 1 movies, 2 series. */
public final class FilterSpec {
    public final int mode;
    public final HashSet<String> ids;

    public FilterSpec(int mode, HashSet<String> ids) {
        this.mode = mode;
        this.ids = ids;
    }
}
