// Stand-in for the in-app messaging SDK's swipe-to-dismiss touch listener of a message view.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ViewTouchListener implements View.OnTouchListener {
    public final View view;
    public final Object callbacks;

    public ViewTouchListener(View view, Object callbacks) {
        this.view = view;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so touches pass on and the view is never swiped away, unlike the
        // SDK's listener, which takes over a drag and dismisses the view on a long enough swipe.
        return false;
    }
}
