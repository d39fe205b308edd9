/*
 * Wraps a platform WindowInsets for WindowInsetsCompat, reading stable insets once and caching
 * them. The consume methods return new WindowInsetsCompat objects built from the platform's
 * consumed insets.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsStableImpl extends WindowInsetsBase {
    /**
     * Null until the first getStableInsets or setStableInsets; later reads return the cached
     * value.
     */
    public InsetsValues stableInsets = null;

    public WindowInsetsStableImpl(WindowInsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // Passing a null view builds the compat object without a view to attach.
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetsValues getStableInsets() {
        // Built from the four platform stable inset values on first use; later platform changes
        // are not picked up.
        if (stableInsets == null) {
            stableInsets = InsetsValues.of(
                    platformInsets.getStableInsetLeft(),
                    platformInsets.getStableInsetTop(),
                    platformInsets.getStableInsetRight(),
                    platformInsets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsValues insets) {
        // Replaces the cache, so later getStableInsets calls return this value instead of the
        // platform's.
        stableInsets = insets;
    }
}
