/*
 * Adds no behavior to CheckedTextView; with only the (Context, AttributeSet) constructor, it is
 * made by layout inflation or with that pair.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** A CheckedTextView whose check mark CompoundButtonHelper tints. */
public final class TintableCheckedTextView extends CheckedTextView {
    public TintableCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
