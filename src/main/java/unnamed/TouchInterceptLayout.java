package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Full-size container that reports every touch to its handler without
 * intercepting it, and destroys its {@link jh6} children when cleared.
 */
public final class TouchInterceptLayout extends FrameLayout {

    @NonNull public final lp5 touchHandler;

    public TouchInterceptLayout(@NonNull Context context,
                                @NonNull View inlineView,
                                @NonNull lp5 touchHandler) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(inlineView);
        this.touchHandler = touchHandler;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchHandler.a(ev);
        return false; // never intercept — children still receive all touch events
    }

    /**
     * Removes all children, then destroys those that were {@link jh6} instances.
     */
    @Override
    public void removeAllViews() {
        ArrayList<jh6> webViewsToDestroy = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof jh6) {
                webViewsToDestroy.add((jh6) child);
            }
        }

        super.removeAllViews();

        for (jh6 webView : webViewsToDestroy) {
            webView.destroy();
        }
    }
}
