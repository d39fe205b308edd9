package unnamed;

import java.util.concurrent.TimeUnit;

public final class DurationUtils {
    private DurationUtils() {
    }

    /** A timeout in milliseconds; throws for a negative one or one that rounds to 0 from above. */
    public static long toMillis(long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small");
        return millis;
    }
}
