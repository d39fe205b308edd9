/*
 * Holds an atomic long count that must start above zero; the constructor rejects zero or negative
 * initial values through Checks before storing anything.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class PositiveCounter {

    public static final Logger LOGGER = Logger.getLogger(PositiveCounter.class.getName());

    public final AtomicLong count = new AtomicLong();

    public PositiveCounter(long initialValue) {
        Checks.checkArgument("value must be positive", initialValue > 0);
        this.count.set(initialValue);
    }
}
