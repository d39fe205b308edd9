package unnamed;

import com.z4iptv.player.R;

/** Attribute sets the views read by index. */
public final class StyleableAttrs {
    /** android:paddingTop, paddingBottom, paddingStart, paddingEnd, then the icon attrs of res/values/attrs.xml. */
    public static final int[] ICON_TEXT_VIEW = R.styleable.IconTextView;
    /** AppCompat's text view attrs; the edit text's emoji helper reads emojiCompatEnabled. */
    public static final int[] EDIT_TEXT = androidx.appcompat.R.styleable.AppCompatTextView;
}
