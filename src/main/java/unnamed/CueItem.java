/*
 * An immutable holder of one cue's layout values, each set once by the constructor and read
 * directly as a public field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/** A subtitle cue: its text or bitmap and where and how it is laid out (-Float.MAX_VALUE marks an unset line). */
public final class CueItem {
    public final CharSequence text;
    public final Layout.Alignment alignment;
    public final Layout.Alignment lineAnchor;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int textSizeType;
    public final float textSize;
    public final int backgroundColor;
    public final int verticalType;
    public final float width;
    public final float position;
    public final float positionFloat;
    public final int positionAnchor;
    public final float size;
    public final int sizeAnchor;

    /**
     * All sixteen values are positional and several are floats, so swapping line, width, position,
     * positionFloat or size still compiles; bitmap comes fourth, after the two Layout.Alignment
     * values.
     */
    public CueItem(CharSequence text, Layout.Alignment alignment, Layout.Alignment lineAnchor, Bitmap bitmap, float line, int lineType,
            int textSizeType, float textSize, int backgroundColor, int verticalType, float width, float position, float positionFloat,
            int positionAnchor, float size, int sizeAnchor) {
        this.text = text;
        this.alignment = alignment;
        this.lineAnchor = lineAnchor;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
        this.verticalType = verticalType;
        this.width = width;
        this.position = position;
        this.positionFloat = positionFloat;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.sizeAnchor = sizeAnchor;
    }
}
