/*
 * Prepares an activity's window for edge-to-edge drawing through four independent static calls:
 * stop fitting content inside the system bars, make the status and navigation bars transparent,
 * and let content extend into the short-edge cutout area. Each call touches only the activity's
 * window, and they can be made in any order.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/** Lets a screen draw behind transparent system bars and the display cutout. */
public final class EdgeToEdgeHelper {
    public static void enableEdgeToEdge(Activity activity) {
        // Passing false lets the decor view draw under the bars, so the content must then handle
        // the insets itself.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    public static void setupStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setupNavigationBar(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void setupDisplayCutout(Activity activity) {
        // The cutout mode field exists only from Android 9 (API 28), so older versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
