/*
 * Supplies two predicates that accept every int, so any wire value of either enum passes.
 */
package unnamed;

import java.util.function.IntPredicate;

/** The wire values SettingsMessage3's mode and level enums accept. */
public final class EnumVerifiers {
    // The enums' values are not known here, so no value of them is refused.
    public static final IntPredicate MODE_VERIFIER = n -> true;
    public static final IntPredicate LEVEL_VERIFIER = n -> true;
}
