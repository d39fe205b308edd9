// Stand-in for the ad SDK's tracker that reports layout changes of a weakly held view.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class LayoutTracker {

    public final WeakReference<View> reference;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public LayoutTracker(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.reference = new WeakReference<>(view);
        this.listener = listener;
    }

    public void attachTo(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
    }
}
