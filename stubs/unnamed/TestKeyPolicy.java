// Stand-in for Play services' flag that the availability-error notification was already cancelled.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TestKeyPolicy {
    public static final AtomicBoolean notificationsCancelled = new AtomicBoolean();
}
