// Stand-in for a drag helper: settles its captured view with a scroller; state 0 idle, 2 settling.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public final class ScrollListener {
    public final OverScroller scroller;
    public View capturedView;
    public int state;

    public ScrollListener(Context context) {
        scroller = new OverScroller(context);
    }

    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            capturedView = null;
        }
    }

    /**
     * Unlike ViewDragHelper, no callback hears of the new position, and settling ends only when
     * the scroller finishes.
     */
    public boolean continueSettling() {
        if (state == 2) {
            boolean more = scroller.computeScrollOffset();
            if (capturedView != null) {
                capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
                capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
            }
            if (!more) {
                setState(0);
            }
        }
        return state == 2;
    }
}
