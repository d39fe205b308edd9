/*
 * Sends a drag that starts on an anchor view on to a popup once the finger leaves the anchor. The
 * forwarding flag switches onTouch between two states. While not forwarding, it watches down, move
 * and up on the anchor and calls the subclass's onForwardingStarted when the active pointer leaves
 * the anchor's bounds plus touch slop. While forwarding, it moves each event into the popup's
 * coordinates and hands it to the popup's delegate until up or cancel, or until the delegate
 * rejects it, and then dismisses the popup. Detaching the anchor clears the flag and the pointer.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final int tapTimeout;
    public final int[] location = new int[2];
    public final float touchSlop;
    public final View anchorView;
    public final int longPressTimeout;
    public ForwardingRunnable longPressRunnable;
    public ForwardingRunnable tapRunnable;
    /**
     * Pointer id recorded on ACTION_DOWN; set to -1 on detach.
     */
    public int activePointer;
    /**
     * Set from every onTouch result, so it is true only while the previous event was forwarded.
     */
    public boolean forwarding;

    public ForwardingListener(View src) {
        this.anchorView = src;
        src.setLongClickable(true);
        src.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midway between the system long-press timeout and the tap timeout; for example 500 and
        // 100 give 300.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Both runnables are created lazily on the first ACTION_DOWN, so either may still be null
     * here.
     */
    public final void cancelPending() {
        if (longPressRunnable != null) {
            anchorView.removeCallbacks(longPressRunnable);
        }
        if (tapRunnable != null) {
            anchorView.removeCallbacks(tapRunnable);
        }
    }

    public abstract PopupController getPopup();

    public abstract boolean onForwardingStarted();

    /**
     * Returns true in this base class, which makes onTouch stop forwarding once the delegate stops
     * accepting events.
     */
    public boolean dismissPopup() {
        PopupController popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kept so the event that ends forwarding is still reported as consumed.
        boolean wasForwarding = forwarding;
        View src = this.anchorView;
        boolean handled;
        if (wasForwarding) {
            boolean forwarded = false;
            PopupController flyoutPopup = getPopup();
            if (flyoutPopup != null && flyoutPopup.isShowing()) {
                PopupWindowBase flyout = flyoutPopup.getDelegate();
                if (flyout != null && flyout.isShown()) {
                    // Translate the event from the anchor's coordinates into the popup's
                    MotionEvent copyEvent = MotionEvent.obtainNoHistory(motionEvent);
                    // Adding the anchor's screen origin and then subtracting the popup's maps the
                    // point. With the anchor at (100,200), the popup at (50,300) and a local point
                    // (10,10), the point becomes (60,-90).
                    int[] location = this.location;
                    src.getLocationOnScreen(location);
                    copyEvent.offsetLocation(location[0], location[1]);
                    flyout.getLocationOnScreen(location);
                    copyEvent.offsetLocation(-location[0], -location[1]);
                    boolean dispatched = flyout.forwardTouchEvent(copyEvent, this.activePointer);
                    // Only the pooled copy is recycled; the caller still owns the original event.
                    copyEvent.recycle();
                    int action = motionEvent.getActionMasked();
                    // Forwarding carries on only if the delegate took the event and the gesture is
                    // not ending.
                    forwarded = dispatched && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                }
            }
            // Keep forwarding while the popup accepts events or refuses to be dismissed
            handled = forwarded || !dismissPopup();
        } else {
            handled = false;
            if (src.isEnabled()) {
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    activePointer = motionEvent.getPointerId(0);
                    // Each runnable is created once and reposted on every later ACTION_DOWN.
                    if (tapRunnable == null) {
                        tapRunnable = new ForwardingRunnable(this, (byte) 0);
                    }
                    src.postDelayed(tapRunnable, tapTimeout);
                    if (longPressRunnable == null) {
                        longPressRunnable = new ForwardingRunnable(this, (byte) 1);
                    }
                    src.postDelayed(longPressRunnable, longPressTimeout);
                } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    cancelPending();
                } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                    // Returns -1 when the tracked pointer is absent from this event, and the move
                    // is then ignored.
                    int index = motionEvent.findPointerIndex(activePointer);
                    if (index >= 0) {
                        float px = motionEvent.getX(index);
                        float py = motionEvent.getY(index);
                        float slop = this.touchSlop;
                        float minPos = -slop;
                        // Pointer left the anchor (plus slop): start forwarding to the popup
                        if (!(px >= minPos) || !(py >= minPos) || !(px < (src.getRight() - src.getLeft()) + slop) || !(py < (src.getBottom() - src.getTop()) + slop)) {
                            cancelPending();
                            // Keeps ancestors from stealing the rest of the gesture now that it
                            // goes to the popup.
                            src.getParent().requestDisallowInterceptTouchEvent(true);
                            handled = onForwardingStarted();
                        }
                    }
                }
            }
            // A synthetic ACTION_CANCEL ends the anchor's own handling of the gesture once
            // forwarding begins.
            if (handled) {
                long time = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                src.onTouchEvent(obtain);
                obtain.recycle();
            }
        }
        forwarding = handled;
        return handled || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        forwarding = false;
        activePointer = -1;
        if (tapRunnable != null) {
            anchorView.removeCallbacks(tapRunnable);
        }
    }
}
