// Stand-in for the ad SDK's analytics helpers.
package unnamed;

import java.util.Arrays;
import java.util.Set;

public final class Analytics {
    /** Drops the named tags from the session and the tracker. */
    public static void removeAll(LifecycleTracker tracker, Set tags, String[] names) {
        tags.removeAll(Arrays.asList(names));
        tracker.active.removeAll(Arrays.asList(names));
    }
}
