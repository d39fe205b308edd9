/*
 * Normalizes a search query once so that every comparison can reuse the result.
 */
package unnamed;

/** A search query, normalized once: the text, its words and the text without spaces. */
public final class ChannelQuery {
    public final String normalizedQuery;
    public final String[] words;
    public final String compactQuery;

    public ChannelQuery(String raw) {
        normalizedQuery = GeneralUtils.normalizeText(raw);
        // An empty query gives no words, rather than the single empty string that split would
        // return.
        words = normalizedQuery.isEmpty() ? new String[0] : normalizedQuery.split(" ");
        // A normalized "bbc one" gives "bbcone".
        compactQuery = normalizedQuery.replace(" ", "");
    }

    public boolean isEmpty() {
        return normalizedQuery.isEmpty();
    }
}
