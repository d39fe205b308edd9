package unnamed;

import java.util.Random;

/** One Random shared by the app; INSTANCE is the same object. */
public final class SharedRandom {
    public static final Random random = new Random();
    public static final Random INSTANCE = random;
}
