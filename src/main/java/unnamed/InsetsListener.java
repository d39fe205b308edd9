/*
 * Plays two roles through two interfaces. As a WindowInsetsListener it always applies the
 * system-bar and cutout insets as the view's padding, whatever the kind; as a ListenerSet event it
 * calls onRenderedFirstFrame on each listener it is given.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Kind 19: the first-frame event sent to the player listeners; any other kind pads a screen's root by the system bars. */
public final class InsetsListener implements WindowInsetsListener, ListenerSet.Event<Object> {
    public final byte kind;

    public InsetsListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Combines the system bars and the display cutout so content clears both; the insets are
        // returned as they came, so child views still receive them.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Every listener in the set must be a Player.Listener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }
}
