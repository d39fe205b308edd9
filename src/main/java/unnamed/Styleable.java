package unnamed;

/** Attribute sets read by the widget helpers. */
public final class Styleable {
    /** android:button, buttonCompat, buttonTint, buttonTintMode. */
    public static final int[] compoundButtonAttrs = androidx.appcompat.R.styleable.CompoundButton;
}
