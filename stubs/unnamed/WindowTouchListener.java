// Stand-in for the in-app messaging SDK's swipe-to-dismiss listener of a message in its own window.
package unnamed;

import android.view.View;
import android.view.WindowManager;

public final class WindowTouchListener extends ViewTouchListener {
    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;
    public final InAppContent content;

    public WindowTouchListener(View view, Object callbacks, WindowManager.LayoutParams layoutParams, WindowManager windowManager, InAppContent content) {
        super(view, callbacks);
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.content = content;
    }
}
