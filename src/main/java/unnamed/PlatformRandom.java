/*
 * Hands out the calling thread's ThreadLocalRandom, so each thread draws from its own generator
 * without locking.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Random numbers from the platform's generator of the calling thread. */
public class PlatformRandom {
    public Random impl() {
        return ThreadLocalRandom.current();
    }
}
