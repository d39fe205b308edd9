/*
 * One callback, handed the view once binding has finished.
 */
package unnamed;

import android.view.View;

/** Told when a view has been bound. */
public interface ViewActionListener {
    void onViewBound(View view);
}
