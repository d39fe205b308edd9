/*
 * Wraps one TextView in a final field so the dispatcher keeps a fixed target.
 */
package unnamed;

import android.widget.TextView;

/** The text view a dispatcher writes into. */
public final class ViewBinder {
    public final TextView view;

    public ViewBinder(TextView view) {
        this.view = view;
    }
}
