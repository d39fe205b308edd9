/*
 * A mutable builder: callers set the public fields, then build passes all of them to a new
 * SubtitleCue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/** Builds a SubtitleCue; every placement starts unset. */
public final class CueBuilder {
    public CharSequence text;
    public Bitmap image;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    /**
     * -3.4028235E38F (negative Float.MAX_VALUE) and Integer.MIN_VALUE mark unset values;
     * shearDegrees and zIndex default to 0 instead.
     */
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38F;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38F;
    public float size = -3.4028235E38F;
    public float bitmapHeight = -3.4028235E38F;
    public boolean windowColorSet;
    public int windowColor = -16777216;
    public int verticalType = Integer.MIN_VALUE;
    public float shearDegrees;
    public int zIndex;

    public SubtitleCue build() {
        // The arguments follow SubtitleCue's constructor order, with image after the two
        // alignments.
        return new SubtitleCue(text, textAlignment, multiRowAlignment, image, line, lineType, lineAnchor, position,
                positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType,
                shearDegrees, zIndex);
    }
}
