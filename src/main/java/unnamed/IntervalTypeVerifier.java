package unnamed;

import java.util.function.IntPredicate;

/** The wire values SettingsMessage's interval type enum accepts. */
public final class IntervalTypeVerifier {
    // The enum's values are not known here, so no value of it is refused.
    public static final IntPredicate INSTANCE = n -> true;
}
