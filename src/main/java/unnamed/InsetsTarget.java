/*
 * The base for one view that follows the insets. Subclasses read the fields in apply to lay the
 * view out; the fields are public and mutable, so whoever changes padding or margin must call
 * apply afterwards.
 */
package unnamed;

import androidx.core.graphics.Insets;

/**
 * A view that follows the window insets: the bottom sheet behaviour it belongs to, whether the
 * gesture inset is used, and the latest padding and margin insets, applied by apply().
 */
public abstract class InsetsTarget {
    public Object behavior;
    public boolean gestureInsetsEnabled;
    public Insets padding;
    public Insets margin;

    public abstract void apply();
}
