/*
 * Precondition helpers. check forwards straight to checkState, and reportIllegalState always
 * throws, with a fixed message about remove() called without next().
 */
package unnamed;

/** State preconditions: each throws IllegalStateException when its condition fails. */
public final class StateChecks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void check(boolean expression) {
        checkState(expression);
    }

    public static void reportIllegalState() {
        throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
}
