/*
 * Forwards load-balancer callbacks in one of two modes fixed by the constructor: kind 0 serves a
 * LoadBalancerImpl that keeps a current and a pending child balancer and decides when to swap
 * them, and kind 1 serves a ChildLoadBalancer, wrapping its picker and attaching new streams to
 * existing subchannel entries.
 */
package unnamed;

import java.util.List;

public final class LbStateListener extends ForwardingHelper {
    public final byte kind;
    /**
     * For kind 0 the constructor leaves this unset, and it is compared against the owner's pending
     * and current balancers; for kind 1 it holds the PickerWrapper built from the helper.
     */
    public Object delegate;
    public final LoadBalancer owner;

    public LbStateListener(ChildLoadBalancer balancer, ChannelLookup helper) {
        kind = 1;
        owner = balancer;
        delegate = new PickerWrapper(helper, (byte) 0);
    }

    public LbStateListener(LoadBalancerImpl owner) {
        kind = 0;
        this.owner = owner;
    }

    @Override
    public final void onStateChange(CallRequest state, CallCallback picker) {
        byte type = kind;
        Object current = delegate;
        switch (type) {
        case 0:
           LoadBalancerImpl balancer = (LoadBalancerImpl) owner;
           LoadBalancer pending = ((LoadBalancerImpl) owner).pendingLb;
           CallRequest ready = CallRequest.READY;
           // A pending child may report only while the current one is still READY; its state and
           // picker are parked, and the swap happens once it reaches READY.
           if ((LoadBalancer) current == pending) {
              Checks.checkState("there's pending lb while current lb has been out of READY", ((LoadBalancerImpl) owner).currentLbIsReady);
              balancer.pendingState = state;
              balancer.pendingPicker = picker;
              if (state == ready) {
                  balancer.swap();
              }
           } else if ((LoadBalancer) current == balancer.currentLb) {
              boolean isReady;
              if (state == ready) {
                 isReady = true;
              } else {
                 isReady = false;
              }

              balancer.currentLbIsReady = isReady;
              // The current child's update goes upstream if it is READY or if pending is still the
              // default balancer; otherwise leaving READY swaps in the pending one. Reports from
              // any other balancer are ignored.
              if (isReady || pending == balancer.defaultLb) {
                 balancer.helper.onStateChange(state, picker);
              } else {
                 balancer.swap();
              }
           }

           return;
        default:
           ((PickerWrapper) current).onStateChange(state, new PickResultWrapper(picker));
        }
    }

    @Override
    public final ChannelLookup getCurrentPicker() {
       switch (kind) {
       case 0:
          return ((LoadBalancerImpl) owner).helper;
       default:
          return (PickerWrapper) delegate;
       }
    }

    @Override
    public final ClientStream createStream(MediaFeatureController args) {
       switch (kind) {
       case 1: {
          ChildLoadBalancer balancer = (ChildLoadBalancer) owner;
          SubchannelMap subchannelMap = balancer.subchannelMap;
          PickerWrapper helper = (PickerWrapper) delegate;
          SubchannelStream stream = new SubchannelStream(balancer, args, helper);
          List addressGroups = (List) args.target;
          // A stream is attached only when there is exactly one address group whose first address
          // is already in the map; if that entry already has a status, the new stream is
          // deactivated at once.
          if (ChildLoadBalancer.hasSingleAddress(addressGroups)
                  && subchannelMap.containsKey(((AddressGroup) addressGroups.get(0)).addresses.get(0))) {
             SubchannelEntry entry = (SubchannelEntry) subchannelMap.get(((AddressGroup) addressGroups.get(0)).addresses.get(0));
             entry.addStream(stream);
             if (entry.status != null) {
                stream.deactivate();
             }
          }
          return stream;
       }
       default:
          return super.createStream(args);
       }
    }
}
