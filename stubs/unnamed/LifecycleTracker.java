// Stand-in for the ad SDK's lifecycle event tracker: the tags it has active.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class LifecycleTracker {
    public final Set active = new HashSet();
}
