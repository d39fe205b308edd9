package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/** Checks and helpers of the image decoder. */
public final class ImageChecks {
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Whether a hardware bitmap must be decoded in software first: API 34 decodes of some
     * descriptors into HARDWARE fail, so that level always takes the workaround.
     */
    public static boolean needsHardwareWorkaround(Object reader) {
        return Build.VERSION.SDK_INT == 34;
    }

    public static Bitmap toHardwareBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.HARDWARE, false);
    }
}
