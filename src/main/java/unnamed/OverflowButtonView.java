/*
 * Built in code from a context and a presenter; the presenter reference never changes after
 * construction.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** The action bar's overflow button; opens its presenter's overflow menu. */
public class OverflowButtonView extends ImageView {
    public final ActionMenuController presenter;

    public OverflowButtonView(Context context, ActionMenuController presenter) {
        super(context);
        this.presenter = presenter;
    }
}
