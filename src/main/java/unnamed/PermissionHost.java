/*
 * Holds two queues used in first-in, first-out order, one for pending permission requests and one
 * for launched intent senders, along with this host's own FragmentRegistry.
 */
package unnamed;

import java.util.ArrayDeque;

/** A fragment host's pending permission requests and intent-sender launches, oldest first. */
public class PermissionHost {
    public final ArrayDeque<PermissionRequest> pendingRequests = new ArrayDeque<>();
    public final ArrayDeque<PermissionRequest> launchedIntentSenders = new ArrayDeque<>();
    public final FragmentRegistry fragmentStore = new FragmentRegistry();
}
