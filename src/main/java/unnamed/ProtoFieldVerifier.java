package unnamed;

import java.util.function.IntPredicate;

/** The wire values an enum field of ProtoSettings2 accepts. */
public final class ProtoFieldVerifier {
    // The enum's values are not known here, so no value of it is refused.
    public static final IntPredicate INSTANCE = n -> true;
}
