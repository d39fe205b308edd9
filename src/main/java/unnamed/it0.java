/*
 * Guards the one-time setting of a disposable and reports misuse through ti6.o instead of
 * throwing.
 */
package unnamed;

public final class it0 {
    /** True if next may replace current: next is set and current is not; otherwise next is disposed. */
    public static boolean f(ft0 current, ft0 next) {
        if (next == null) {
            ti6.o(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            // The rejected next is disposed before the error is reported, so it is not left
            // running without an owner.
            next.a();
            ti6.o(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
