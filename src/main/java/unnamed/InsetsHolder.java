/*
 * Shared insets state: the list of targets, plus the padding and margin last applied, both of
 * which start at Insets.NONE, all zero.
 */
package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

/** The views that follow the window insets, and the padding and margin insets last applied to them. */
public final class InsetsHolder {
    public final ArrayList<InsetsTarget> items = new ArrayList<>();
    public Insets padding = Insets.NONE;
    public Insets margin = Insets.NONE;
}
