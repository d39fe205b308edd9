package unnamed;

/**
 * A view that follows the window insets: the bottom sheet behaviour it belongs to, whether the
 * gesture inset is used, and the latest padding and margin insets, applied by apply().
 */
public abstract class InsetsTarget {
    public Object behavior;
    public boolean gestureInsetsEnabled;
    public f32 padding;
    public f32 margin;

    public abstract void apply();
}
