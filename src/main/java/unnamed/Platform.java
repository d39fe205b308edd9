/*
 * Holds one shared predicate that accepts any non-negative number, for example 0 and 5, and
 * rejects -1.
 */
package unnamed;

import java.util.function.IntPredicate;

/** The platform field of a ClientInfoMessage; verifier accepts the numbers it may hold. */
public final class Platform {
    public static final IntPredicate verifier = number -> number >= 0;
}
