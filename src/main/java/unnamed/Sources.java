/*
 * wrap returns the same spec and throws NullPointerException when it is null.
 */
package unnamed;

import java.util.Objects;

public final class Sources {
    /** The spec itself, which must not be null. */
    public static SourceSpec wrap(SourceSpec spec) {
        return Objects.requireNonNull(spec);
    }
}
