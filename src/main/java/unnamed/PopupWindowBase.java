/*
 * Lets a drop-down list be driven by a drag that began on its anchor view. The anchor forwards
 * move and up events, the list maps the pointer to a row, and an up over a row clicks it as a tap
 * would.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/** The list shown in a drop-down popup; can take touches forwarded from the view that opened it. */
public class PopupWindowBase extends ListView {
    public PopupWindowBase(Context context) {
        super(context);
    }

    /**
     * Handles a move or up forwarded from the anchor; an up over an item clicks it. Returns whether
     * forwarding should go on.
     */
    public boolean forwardTouchEvent(MotionEvent event, int activePointerId) {
        int action = event.getActionMasked();
        // Down, cancel and any other action stop forwarding.
        if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        int index = event.findPointerIndex(activePointerId);
        // The tracked pointer is not part of this event, so forwarding ends.
        if (index < 0) {
            return false;
        }
        int position = pointToPosition((int) event.getX(index), (int) event.getY(index));
        if (position == INVALID_POSITION) {
            // Off the rows, a move keeps forwarding, while an up ends it without a click.
            return action == MotionEvent.ACTION_MOVE;
        }
        if (action == MotionEvent.ACTION_UP) {
            // Child views are numbered from the first visible row: position 12 with row 10 first
            // visible is child 2.
            View child = getChildAt(position - getFirstVisiblePosition());
            performItemClick(child, position, getItemIdAtPosition(position));
        }
        return true;
    }
}
