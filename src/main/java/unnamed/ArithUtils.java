/*
 * One static int helper; e.g. combine(8, 4, 2, 1) gives 8 + 4 - 2 + 1 = 11.
 */
package unnamed;

public final class ArithUtils {
    /** (a + b - c) + d, the shift mask of a reader. */
    public static int combine(int a, int b, int c, int d) {
        return a + b - c + d;
    }
}
