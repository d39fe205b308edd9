/*
 * Predicates over wire numbers: size accepts 0 to 4, format accepts 0 to 5, and mode accepts any
 * number that EnumUtils.fromNumber maps to non-zero.
 */
package unnamed;

import java.util.function.IntPredicate;

/** The wire values ImageOptions accepts for its size, mode and format enums. */
public final class FieldConstants {
    public static final IntPredicate SIZE_VERIFIER = n -> n >= 0 && n <= 4;
    public static final IntPredicate MODE_VERIFIER = n -> EnumUtils.fromNumber(n) != 0;
    public static final IntPredicate FORMAT_VERIFIER = n -> n >= 0 && n <= 5;
}
