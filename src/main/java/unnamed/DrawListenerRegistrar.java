/*
 * Adds one draw listener to each activity's decor view. Seen activities are tracked in a weak set
 * so they can still be garbage-collected.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DrawListenerRegistrar implements ActivityObserver {
    public final Set windows;
    public volatile boolean attached;

    public DrawListenerRegistrar() {
        this.windows = Collections.newSetFromMap(new WeakHashMap());
    }

    @Override
    public void attach(BaseActivity2 activity) {
        // Once attached is set, no further listeners are added. When add() returns false the
        // activity is already registered, so it is skipped.
        if(this.attached) {
            return;
        }
        if(this.windows.add(activity)) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.getViewTreeObserver().addOnDrawListener(new DecorDrawListener(this, decorView));
        }
    }
}
