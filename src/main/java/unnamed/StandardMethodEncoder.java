/*
 * throwAssertion throws an AssertionError carrying message and never returns normally.
 */
package unnamed;

public final class StandardMethodEncoder {
    public static void throwAssertion(String message) {
        throw new AssertionError(message);
    }
}
