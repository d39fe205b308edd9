/*
 * Every default method throws UnsupportedOperationException. An implementer overrides only the
 * callbacks it serves, and calling any other one fails at once.
 */
package unnamed;

import java.util.HashSet;

/** Player screen and registry callbacks; implementers that are asked override these. */
public interface Handler2 {
    default void onPlayerReady() {
        throw new UnsupportedOperationException();
    }

    default boolean handleBackPressed() {
        throw new UnsupportedOperationException();
    }

    default Object apply_2(Object value) {
        throw new UnsupportedOperationException();
    }

    default void updateFilterKeys(HashSet keys) {
        throw new UnsupportedOperationException();
    }

    default uy2 createLoader(LoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }
}
