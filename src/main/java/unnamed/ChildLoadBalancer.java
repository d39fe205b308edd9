/*
 * Holds the helper, the map of subchannels and the child-facing listener used by the balancer.
 */
package unnamed;

import java.util.List;

/** The outlier detection balancer: tracks each address's streams around a child balancer. */
public final class ChildLoadBalancer extends LoadBalancer {
    public final ChannelLookup helper;
    public final SubchannelMap subchannelMap = new SubchannelMap();
    public final LbStateListener childHelper;

    public ChildLoadBalancer(ChannelLookup helper) {
        this.helper = helper;
        this.childHelper = new LbStateListener(this, helper);
    }

    /** Whether the groups hold exactly one address between them. */
    public static boolean hasSingleAddress(List groups) {
        // Stops as soon as a second address is seen. Groups [a] and [] give true, while [a, b] or
        // an empty list give false. Every element must be an AddressGroup.
        int count = 0;
        for (Object g : groups) {
            count += ((AddressGroup) g).addresses.size();
            if (count > 1) {
                return false;
            }
        }
        return count == 1;
    }
}
