/*
 * Checks collection arguments and throws IllegalArgumentException on a bad value.
 */
package unnamed;

/** Argument checks of the collection helpers. */
public final class CollectPreconditions {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        // Returns the value so the check can be used inline; zero passes.
        return value;
    }
}
