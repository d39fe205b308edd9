/*
 * Wraps single platform calls behind static methods; applyWindowInsets does nothing more than
 * switch the window to edge-to-edge layout.
 */
package unnamed;

import android.app.AppOpsManager;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Calls that exist only on newer API levels; callers check the level first. */
public final class PlatformCompat {
    /** API 29+: whether the app may enter picture-in-picture (AppOpsManager.MODE_ALLOWED is 0). */
    public static int checkPipOp(AppOpsManager appOps, int uid, String packageName) {
        // The NoThrow variant returns a mode instead of throwing when the op is denied; 0 means
        // allowed, and any other value means not allowed.
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, uid, packageName);
    }

    /** API 35 draws edge to edge: the player lays itself out under the system bars. */
    public static void enableEdgeToEdge(Window window) {
        // With decor fitting off, the window no longer pads content for the status and navigation
        // bars, so the layout has to apply the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public static void applyWindowInsets(Window window) {
        enableEdgeToEdge(window);
    }
}
