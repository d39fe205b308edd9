/*
 * Wraps a bitmap as an adaptive-bitmap Icon; this call needs Android API 26 or later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public final class AdaptiveIcons {
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}
