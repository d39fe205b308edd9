/*
 * An abstract Drawable base whose only member is a static flags constant, set to zero.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class PlaceholderDrawable extends Drawable {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
