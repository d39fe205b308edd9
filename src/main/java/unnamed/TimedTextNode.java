/*
 * Adds no state or behavior; every constructor argument goes unchanged to LegacyTtmlNode.
 */
package unnamed;

/** A TTML node of the second subtitle pipeline; the same tree as LegacyTtmlNode. */
public final class TimedTextNode extends LegacyTtmlNode {
    public TimedTextNode(String tag, String text, long startTimeUs, long endTimeUs, String regionId, String imageId) {
        super(tag, text, startTimeUs, endTimeUs, regionId, imageId);
    }
}
