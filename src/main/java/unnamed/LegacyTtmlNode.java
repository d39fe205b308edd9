package unnamed;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A node of a parsed TTML document: a text run (text != null), a "br", an image ("image" with imageId) or an
 * element holding children. Times are microseconds, -1 when unset; an empty regionId inherits the parent's.
 */
public class LegacyTtmlNode {
    public final String tag;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String regionId;
    public final String imageId;
    public final ArrayList<LegacyTtmlNode> children = new ArrayList<>();

    public LegacyTtmlNode(String tag, String text, long startTimeUs, long endTimeUs, String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.regionId = regionId;
        this.imageId = imageId;
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == -1 || startTimeUs <= timeUs) && (endTimeUs == -1 || timeUs < endTimeUs);
    }

    private String region(String inherited) {
        return regionId.isEmpty() ? inherited : regionId;
    }

    public void collectEventTimes(TreeSet times, boolean inParagraph) {
        if (startTimeUs != -1) times.add(startTimeUs);
        if (endTimeUs != -1) times.add(endTimeUs);
        for (LegacyTtmlNode child : children) child.collectEventTimes(times, inParagraph || "p".equals(tag));
    }

    /** Adds (region, image id) of each active image. */
    public void collectImages(long timeUs, String inheritedRegion, ArrayList images) {
        if (!isActive(timeUs)) return;
        String region = region(inheritedRegion);
        if ("image".equals(tag) && imageId != null) images.add(Pair.create(region, imageId));
        for (LegacyTtmlNode child : children) child.collectImages(timeUs, region, images);
    }

    /** Appends the active text to its region's cue; each paragraph ends a line. */
    public void collectText(long timeUs, boolean inParagraph, String inheritedRegion, TreeMap regionTexts) {
        if (!isActive(timeUs)) return;
        String region = region(inheritedRegion);
        LegacyCueBuilder cue = (LegacyCueBuilder) regionTexts.get(region);
        if (cue == null && (text != null || "br".equals(tag))) {
            cue = new LegacyCueBuilder();
            regionTexts.put(region, cue);
        }
        if (text != null) {
            ((SpannableStringBuilder) cue.text).append(text);
        } else if ("br".equals(tag)) {
            ((SpannableStringBuilder) cue.text).append('\n');
        }
        for (LegacyTtmlNode child : children) child.collectText(timeUs, inParagraph || "p".equals(tag), region, regionTexts);
        if ("p".equals(tag) && (cue = (LegacyCueBuilder) regionTexts.get(region)) != null) {
            ((SpannableStringBuilder) cue.text).append('\n');
        }
    }

    /** Styles come from style ids, which these nodes do not carry: the text keeps its plain form. */
    public void applyStyles(long timeUs, Map globalStyles, HashMap regions, String inheritedRegion, TreeMap regionTexts) {
    }
}
