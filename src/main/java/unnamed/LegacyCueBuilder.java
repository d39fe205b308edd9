package unnamed;

import android.text.SpannableStringBuilder;

/** A text cue being assembled for one region. */
public final class LegacyCueBuilder {
    public CharSequence text = new SpannableStringBuilder();
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public float size = -Float.MAX_VALUE;
    public float textSize = -Float.MAX_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public LegacyCue build() {
        return new LegacyCue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE, textSizeType,
                textSize, size, -Float.MAX_VALUE, verticalType, 0f, 0);
    }
}
