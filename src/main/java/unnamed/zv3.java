/*
 * Stores a ColorStateList next to the Configuration and theme hash it belongs to. A null theme is
 * recorded as 0, the same value as a theme whose hashCode is 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/** A cached ColorStateList with the configuration and theme hash it was inflated for. */
public final class zv3 {
    public final ColorStateList a;
    public final Configuration b;
    public final int c;

    public zv3(ColorStateList a, Configuration b, Resources.Theme theme) {
        this.a = a;
        this.b = b;
        this.c = theme == null ? 0 : theme.hashCode();
    }
}
