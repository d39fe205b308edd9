package unnamed;

import java.util.function.IntPredicate;

/** The wire values enum fields accept. */
public final class ValueCheckers {
    // The count enum's values are not known here, so no value of it is refused.
    public static final IntPredicate countVerifier = n -> true;
}
