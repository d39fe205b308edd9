/*
 * Runs an action once, just before a view's next draw, and then removes both of its listeners.
 * Attaching the view refreshes the stored observer. Detaching removes both listeners without
 * running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnce implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;
    public final Runnable action;
    public ViewTreeObserver observer;

    public PreDrawOnce(View view, Runnable action) {
        this.view = view;

        observer = view.getViewTreeObserver();

        this.action = action;
    }

    public static void runOnPreDraw(View view, Runnable action) {
        if (view == null) {
            ErrorLog.reportNull("view == null");
            return;
        }

        PreDrawOnce preDrawOnce = new PreDrawOnce(view, action);

        view.getViewTreeObserver().addOnPreDrawListener(preDrawOnce);
        view.addOnAttachStateChangeListener(preDrawOnce);
    }

    @Override
    public boolean onPreDraw() {
        // The stored observer may no longer be alive after the view tree changes; in that case
        // removal goes through the view's current observer.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        view.removeOnAttachStateChangeListener(this);

        action.run();

        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        view.removeOnAttachStateChangeListener(this);
    }

}
