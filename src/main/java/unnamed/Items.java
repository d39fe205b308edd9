/*
 * Null check that hands back the same spec and throws NullPointerException on null.
 */
package unnamed;

import java.util.Objects;

public final class Items {
    /** The spec itself, which must not be null. */
    public static ItemSpec wrap(ItemSpec spec) {
        return Objects.requireNonNull(spec);
    }
}
