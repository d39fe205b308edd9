/*
 * Two identically behaving null-safe equality checks that both delegate to Objects.equals, so two
 * nulls count as equal.
 */
package unnamed;

import java.util.Objects;

public final class u42 {
    public static boolean d(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
