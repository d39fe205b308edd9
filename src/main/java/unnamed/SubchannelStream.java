/*
 * Holds the balancer, args and helper the stream was built with, plus an ejected flag that
 * deactivate sets.
 */
package unnamed;

/** A subchannel of the outlier detection balancer; a deactivated one reports itself unavailable. */
public final class SubchannelStream extends ClientStream {
    public final ChildLoadBalancer balancer;
    public final MediaFeatureController args;
    public final PickerWrapper helper;
    public boolean ejected;

    public SubchannelStream(ChildLoadBalancer balancer, MediaFeatureController args, PickerWrapper helper) {
        this.balancer = balancer;
        this.args = args;
        this.helper = helper;
    }

    public void deactivate() {
        // The flag is only set here; nothing in this class clears it.
        ejected = true;
    }
}
