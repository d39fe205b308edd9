/*
 * Has no state; callers share the single INSTANCE.
 */
package unnamed;

/** Makes the raw primitive of a stored key. */
public final class PrimitiveFactory {
    public static final PrimitiveFactory INSTANCE = new PrimitiveFactory();
}
