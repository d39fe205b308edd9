/*
 * Runs one of two timed steps for the listener's anchor view. Both steps stop ancestors from
 * intercepting the gesture, and only the later step switches the listener into forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/** Kind 0 (tap timeout) stops the anchor's parents from intercepting; kind 1 (long press) starts forwarding. */
public final class ForwardingRunnable implements Runnable {
    public final ForwardingListener listener;
    public final byte kind;

    public ForwardingRunnable(ForwardingListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        View src = listener.anchorView;
        if (kind == 0) {
            ViewParent parent = src.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        listener.cancelPending();
        // A long-clickable anchor handles the long press itself.
        if (!src.isEnabled() || src.isLongClickable() || !listener.onForwardingStarted()) {
            return;
        }
        src.getParent().requestDisallowInterceptTouchEvent(true);
        long now = SystemClock.uptimeMillis();
        // A cancel event ends the anchor's own handling of the gesture before events go elsewhere;
        // its coordinates do not matter.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        src.onTouchEvent(cancel);
        cancel.recycle();
        // Set last, and only after every check has passed and the anchor has been cancelled.
        listener.forwarding = true;
    }
}
