/*
 * Captures the device's SDK level once, at class load.
 */
package unnamed;

import android.os.Build;

/** The platform level glyph checks run on. */
public final class GlyphCompat {
    public static final int VERSION = Build.VERSION.SDK_INT;
}
