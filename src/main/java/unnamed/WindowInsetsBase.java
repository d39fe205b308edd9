/*
 * Gives a WindowInsetsCompat its default answers while keeping the host and platform insets it was
 * built with. Both consume methods return the host unchanged, stable insets are always all zero,
 * isConsumed is always false and setStableInsets stores nothing, so a subclass overrides whichever
 * answers need real values.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** Answers a WindowInsetsCompat's questions from the platform insets; the defaults consume nothing. */
public class WindowInsetsBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return host;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return host;
    }

    public InsetsValues getStableInsets() {
        return InsetsValues.of(0, 0, 0, 0);
    }

    public boolean isConsumed() {
        return false;
    }

    public void setStableInsets(InsetsValues insets) {
    }
}
