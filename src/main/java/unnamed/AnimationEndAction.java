/*
 * run() animates to the absolute angle 0, so it undoes whatever tilt the icon reached. The
 * animator starts on its own without an explicit start call.
 */
package unnamed;

import android.widget.ImageView;

/** Ends a dialog icon's tilt: turns it back to 0 degrees over 300 ms. kind names the dialog. */
public final class AnimationEndAction implements Runnable {
    public final ImageView view;
    public final byte kind;

    public AnimationEndAction(ImageView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.animate().rotation(0).setDuration(300);
    }
}
