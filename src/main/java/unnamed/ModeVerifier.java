package unnamed;

import java.util.function.IntPredicate;

/** The wire values SettingsMessage2's mode enum accepts. */
public final class ModeVerifier {
    // The enum's values are not known here, so no value of it is refused.
    public static final IntPredicate INSTANCE = n -> true;
}
