/*
 * Reports whether decode options ask for a HARDWARE bitmap, checking the API level first because
 * that config exists only from API 26.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

/** Bitmap decode option checks. */
public final class BitmapOptionsUtil {
    public static boolean isHardwareConfig(BitmapFactory.Options options) {
        return Build.VERSION.SDK_INT >= 26 && options.inPreferredConfig == Bitmap.Config.HARDWARE;
    }
}
