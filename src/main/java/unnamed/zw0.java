package unnamed;

import java.util.function.IntPredicate;

/** Holds the checker of SettingsMessage4's enum field, named in its schema. */
public final class zw0 {
    // The enum's values are not known here, so no value of it is refused.
    public static final IntPredicate E = n -> true;
}
