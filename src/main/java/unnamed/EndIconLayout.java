/*
 * Groups a text field's end icon button with the long-click listener meant for it; the listener
 * starts null and can be assigned after construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/** The end part of a text field: its icon button and the icon's long-click listener. */
public final class EndIconLayout {

    public final CheckableImageButton endIconView;
    public View.OnLongClickListener longClickListener;

    public EndIconLayout(CheckableImageButton endIconView) {
        this.endIconView = endIconView;
    }
}
