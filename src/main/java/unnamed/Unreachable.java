/*
 * fail never returns; every call throws an AssertionError with no message.
 */
package unnamed;

public final class Unreachable {
    public static void fail() {
        throw new AssertionError();
    }
}
