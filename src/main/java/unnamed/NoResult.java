/*
 * A stateless marker object, shared through INSTANCE.
 */
package unnamed;

/** Returned in place of a value when there is none. */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();
}
