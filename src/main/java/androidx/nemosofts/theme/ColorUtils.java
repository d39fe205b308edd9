/*
 * Picks title and subtitle text colours by the stored dark flag. Each call reads the flag through
 * a new ThemeEngine, so the result follows the latest setting.
 */
package androidx.nemosofts.theme;

import android.content.Context;
import android.graphics.Color;

/** Text colours that follow ThemeEngine's light or dark mode. */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int colorTitle(Context context) {
        return new ThemeEngine(context).isDark() ? Color.WHITE : 0xFF212121;
    }

    public static int colorTitleSub(Context context) {
        return new ThemeEngine(context).isDark() ? 0xB3FFFFFF : 0xFF757575;
    }

    public static int colorWhite(Context context) {
        return Color.WHITE;
    }
}
