/*
 * Answers questions about the device: its Android ID, whether it is a TV box, a tablet or in
 * landscape, and how wide a grid column can be.
 */
package androidx.nemosofts.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to an empty string, so callers never get null.
        return id != null ? id : "";
    }

    public static boolean isTvBox(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Either test is enough: a television UI mode, or the leanback feature declared by the
        // system.
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static boolean isLandscape(Context context) {
        // Follows the current configuration, so the answer changes after rotation.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscapeView(int width, int height) {
        // Equal sides count as portrait.
        return width > height;
    }

    public static boolean isTablet(Context context) {
        // Uses the smallest width, so the answer does not change with rotation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Width of one of {@code columns} equal cells across the screen, with {@code spacingDp} between and around them. */
    public static int getColumnWidth(Context context, int columns, int spacingDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, metrics);
        // Subtracts columns+1 gaps before dividing: 1080px wide, 3 columns and 8dp at density 2
        // (16px) give (1080 - 64) / 3 = 338 after truncation.
        return (int) ((metrics.widthPixels - (columns + 1) * spacing) / columns);
    }
}
