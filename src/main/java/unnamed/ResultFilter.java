/*
 * Immutable search result whose four fields are kept as given; the arrays are stored by reference,
 * so changing one afterwards changes this result too.
 */
package unnamed;

/**
 * One search over a title index: the normalized query, the matching indices ranked by score, the
 * matches in list order (null when nothing was searched) and the index that produced them, so a
 * longer query can narrow the previous matches.
 */
public final class ResultFilter {
    public final String query;
    public final int[] indices;
    public final int[] matches;
    public final MessengerIpcClient owner;

    public ResultFilter(String query, int[] indices, int[] matches, MessengerIpcClient owner) {
        this.query = query;
        this.indices = indices;
        this.matches = matches;
        this.owner = owner;
    }
}
