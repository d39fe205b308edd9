/*
 * Keeps a view in a FrameLayout's overlay while an animation and a transition run, and takes it
 * out when they end or are cancelled. A reverse start adds the view and tags the anchor with it
 * under save_overlay_view. removeOverlay clears that tag, removes the view and clears
 * overlayAttached. Pausing takes the view out without clearing the tag. Resuming puts it back
 * unless it already has a parent, in which case the controller is cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import com.z4iptv.player.R;

public final class OverlayAnimationListener extends AnimatorListenerAdapter implements TransitionCallback {
    public final VisibilityTransition overlayController;
    /**
     * Starts true, so a cancel that comes before any start still removes the overlay.
     */
    public boolean overlayAttached = true;
    public final FrameLayout overlayHost;
    public final View overlayView;
    public final View anchorView;

    public OverlayAnimationListener(VisibilityTransition overlayController, FrameLayout overlayHost, View overlayView, View anchorView) {
        this.overlayController = overlayController;
        this.overlayHost = overlayHost;
        this.overlayView = overlayView;
        this.anchorView = anchorView;
    }

    @Override
    public final void onTransitionStart(SceneTransition transition) {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        // Ending the transition only unregisters this callback; removal of the overlay comes from
        // the animator callbacks.
        transition.removeCallback(this);
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionCancel(SceneTransition transition) {
        // The flag keeps a cancel from removing a view that was already removed.
        if (this.overlayAttached) {
            removeOverlay();
        }
    }

    public final void removeOverlay() {
        this.anchorView.setTag(R.id.save_overlay_view, null);
        this.overlayHost.getOverlay().remove(this.overlayView);
        this.overlayAttached = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Only a forward end removes the overlay here; the one-argument onAnimationEnd below
        // removes it in every case.
        if (!isReverse) {
            removeOverlay();
        }
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        this.overlayHost.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        View view = this.overlayView;
        // A view can have only one parent, so if it already has one it cannot go back into the
        // overlay, and the transition is cancelled instead.
        if (view.getParent() == null) {
            this.overlayHost.getOverlay().add(view);
        } else {
            this.overlayController.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            this.anchorView.setTag(R.id.save_overlay_view, this.overlayView);
            this.overlayHost.getOverlay().add(this.overlayView);
            this.overlayAttached = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        removeOverlay();
    }
}
