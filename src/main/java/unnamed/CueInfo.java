/*
 * A mutable record that CueParser fills from a cue's settings; the defaults are center alignment,
 * line type 1 with no line, no position and full size.
 */
package unnamed;

import android.text.Layout;

/**
 * The settings of one WebVTT cue (line, position, size, align, vertical) as parsed, turned into a
 * placed cue by toBuilder. Alignment: 1 start, 2 center, 3 end, 4 left, 5 right.
 */
public final class CueInfo {
    public static final float UNSET = -3.4028235E38F;
    public CharSequence text;
    public int textAlignment = 2;
    public float line = UNSET;
    public int lineType = 1;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = UNSET;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0f;
    public int verticalType = Integer.MIN_VALUE;

    public CueBuilder toBuilder() {
        CueBuilder b = new CueBuilder();
        b.text = text;
        // start and left map to ALIGN_NORMAL, end and right to ALIGN_OPPOSITE, and anything else
        // (center) to ALIGN_CENTER.
        b.textAlignment = textAlignment == 1 || textAlignment == 4 ? Layout.Alignment.ALIGN_NORMAL
                : textAlignment == 3 || textAlignment == 5 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        // A line outside 0..1 as a fraction is not allowed; it falls back to the bottom.
        if (line != UNSET && lineType == 0 && (line < 0f || line > 1f)) {
            b.line = 1.0f;
            b.lineType = 0;
            b.lineAnchor = 2;
        } else {
            b.line = line;
            b.lineType = lineType;
            // A line with no anchor of its own anchors at 0.
            b.lineAnchor = lineAnchor == Integer.MIN_VALUE ? 0 : lineAnchor;
        }
        // A missing position follows the alignment: left 0, right 1, otherwise 0.5; a missing
        // anchor is 0 for start or left, 2 for end or right, else 1.
        float pos = position != UNSET ? position : textAlignment == 4 ? 0f : textAlignment == 5 ? 1f : 0.5f;
        int anchor = positionAnchor != Integer.MIN_VALUE ? positionAnchor
                : textAlignment == 1 || textAlignment == 4 ? 0 : textAlignment == 3 || textAlignment == 5 ? 2 : 1;
        b.position = pos;
        b.positionAnchor = anchor;
        // The cue may not reach past the screen edge on the side it grows towards.
        float maxSize = anchor == 0 ? 1f - pos : anchor == 2 ? pos : 2 * Math.min(pos, 1f - pos);
        b.size = Math.min(size, maxSize);
        b.verticalType = verticalType;
        return b;
    }
}
