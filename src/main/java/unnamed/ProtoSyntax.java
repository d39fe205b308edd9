package unnamed;

import java.util.function.IntPredicate;

/** The wire values SettingsDetails' format enum accepts. */
public final class ProtoSyntax {
    // The enum's values are not known here, so no value of it is refused.
    public static final IntPredicate FORMAT_VERIFIER = n -> true;
}
