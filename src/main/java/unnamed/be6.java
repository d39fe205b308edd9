/*
 * Shared be2 of type 3, so a() is false and the load is not retried.
 */
package unnamed;

/** The loader's fixed outcome C: the load fails and is not retried. */
public final class be6 {
    public static final be2 C = new be2(-9223372036854775807L, 3);
}
