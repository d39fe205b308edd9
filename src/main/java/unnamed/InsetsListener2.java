/*
 * Applies the union of the system-bar and cutout insets as the root view's padding for every kind,
 * and holds two static failure helpers.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.security.GeneralSecurityException;

/** Every kind (14, 18, 19) pads a screen's root by the system bars; fail is the shared key-check failure. */
public final class InsetsListener2 implements WindowInsetsListener {
    public final byte kind;

    public InsetsListener2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Overwrites any padding the view had before; the insets are returned so that children
        // still get them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /** Throws a GeneralSecurityException with the message, undeclared. */
    public static void fail(String message) {
        SecurityErrors.sneaky(new GeneralSecurityException(message));
    }

    /**
     * Throws an IllegalStateException with no message; unlike fail(String), this exception is
     * unchecked.
     */
    public static void fail() {
        throw new IllegalStateException();
    }
}
