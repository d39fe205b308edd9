/*
 * Process-wide generators, created when the class loads and shared by all callers.
 */
package unnamed;

import java.util.Random;

/** Shared random generators. */
public final class RandomSource {
    public static final Random random = new Random();
    public static final PlatformRandom shared = new PlatformRandom();
}
