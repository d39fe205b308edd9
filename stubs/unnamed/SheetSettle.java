// Stand-in for a bottom sheet's settling tracker: reposts itself on the sheet until the drag helper is done.
package unnamed;

import android.view.View;

public final class SheetSettle {
    public final Object behavior;
    public final View view;
    public final ScrollListener dragHelper;
    public int targetState;
    public boolean pending;

    public SheetSettle(Object behavior, View view, ScrollListener dragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.dragHelper = dragHelper;
    }

    public void continueSettling(int targetState) {
        this.targetState = targetState;
        if (!pending) {
            view.postOnAnimation(new TaskRunnable(this, (byte) 7));
            pending = true;
        }
    }
}
