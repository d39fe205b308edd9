/*
 * Pads a view by its system-bar and cutout insets for any kind and returns the insets for the
 * children; each static helper either throws or logs and returns.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Every kind pads a settings screen's root by the system bars; the statics are shared failure helpers. */
public final class InsetsListener3 implements WindowInsetsListener {
    public final byte kind;

    public InsetsListener3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Throws IllegalArgumentException with no message.
     */
    public static void g() {
        throw new IllegalArgumentException();
    }

    /**
     * Wraps the exception in an unchecked IllegalStateException and keeps it as the cause.
     */
    public static void handleError(Exception e) {
        throw new IllegalStateException(e);
    }

    /**
     * Logs at error level under the tag InsetsListener3, with the stack trace, and does not
     * rethrow.
     */
    public static void logError(Exception e) {
        Log.e("InsetsListener3", "security setup failed", e);
    }

    public static void logWarning(Object uri, String message) {
        // Logs under the tag IconCompat with the uri's string form appended directly after the
        // message, so the message needs its own trailing separator.
        Log.w("IconCompat", message + uri);
    }

    public static void reportCreationFailure(String message, Class<?> clazz, Exception e) {
        // Logs under the tag PlayerUtils; the class is appended in its Class.toString form, which
        // starts with "class " or "interface ".
        Log.e("PlayerUtils", message + clazz, e);
    }
}
