/*
 * Handles connectivity changes of one subchannel for a load balancer that keeps its subchannels in
 * a map keyed by their first address. Updates from a subchannel that is not the map's current
 * entry for its address are ignored, and so is SHUTDOWN. For any other update the entry's state is
 * recorded, and the balancer's overall state and picker follow it. CONNECTING shows a connecting
 * error picker, READY keeps only this subchannel, TRANSIENT_FAILURE either moves on to the next
 * address or reports failure, and IDLE resets the address index.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** Handles connectivity state changes of one subchannel for the load balancer. */
public  final class SubchannelStateListener implements StateListener {
  public final ClientStream subchannel;
  public final  LoadBalancerImpl balancer;

  public SubchannelStateListener(LoadBalancerImpl balancer, ClientStream subchannel) {
    this.balancer = balancer;
    this.subchannel = subchannel;
  }

  @Override
  public void onStateChange(final StateInfo p) {
      LoadBalancerImpl loadBalancer = this.balancer;
      ChannelLookup channelLookup = loadBalancer.channelLookup;
      CallRequest newState = p.state;
      HashMap<SocketAddress, SubchannelEntry> subchannels = loadBalancer.subchannels;
      ClientStream stream = this.subchannel;
      // The key is the first address of the subchannel's group, the same key the READY branch
      // writes back.
      SubchannelEntry entry = subchannels.get(stream.getAddressGroup().addresses.get(0));
      // The identity check drops late updates from a subchannel that has since been replaced under
      // the same address.
      if (entry == null || entry.subchannel != stream || newState == CallRequest.SHUTDOWN) {
          return;
      }
      if (newState == CallRequest.IDLE) {
          // exitIdle on the channel lookup runs for every IDLE update, before the state is stored
          // and before any early return below.
          channelLookup.exitIdle();
      }
      entry.setState(newState);
      // While the balancer is in transient failure, or recently was, a CONNECTING update leaves
      // the picker unchanged and an IDLE update only requests a new connection.
      if (loadBalancer.currentState == CallRequest.TRANSIENT_FAILURE || loadBalancer.recentState == CallRequest.TRANSIENT_FAILURE) {
          if (newState == CallRequest.CONNECTING) {
              return;
          }
          if (newState == CallRequest.IDLE) {
              loadBalancer.requestConnection();
              return;
          }
      }
      switch (newState) {
          case CONNECTING:
              loadBalancer.currentState = CallRequest.CONNECTING;
              loadBalancer.updatePicker(CallRequest.CONNECTING, new ErrorPicker(StatusUtil.CONNECTING, (byte) 0));
              return;
          case READY:
              // Every other subchannel is shut down and the map is cleared, so only the ready one
              // remains; the address index then moves to that subchannel's address.
              loadBalancer.clearSubchannelCache();
              for (SubchannelEntry entry2 : subchannels.values()) {
                  ClientStream stream2 = entry2.subchannel;
                  if (!stream2.equals(stream)) {
                      stream2.shutdown();
                  }
              }
              subchannels.clear();
              CallRequest readyState = CallRequest.READY;
              entry.setState(readyState);
              subchannels.put(stream.getAddressGroup().addresses.get(0), entry);
              loadBalancer.addressIndex.seekTo(this.subchannel.getAddressGroup().addresses.get(0));
              loadBalancer.currentState = readyState;
              loadBalancer.onReady(entry);
              return;
          case TRANSIENT_FAILURE:
              AddressIndex addressIndex = loadBalancer.addressIndex;
              // A connection is requested only when this subchannel sits at the index's current
              // address and another group is still left.
              if (addressIndex.isValid() && loadBalancer.subchannels.get(loadBalancer.addressIndex.currentAddress()).subchannel == this.subchannel && loadBalancer.addressIndex.hasNextGroup()) {
                  loadBalancer.clearSubchannelCache();
                  loadBalancer.requestConnection();
              }
              AddressIndex addressIndex2 = loadBalancer.addressIndex;
              // Failure is reported only once the index is exhausted, every address has a
              // subchannel, and none of those subchannels is healthy.
              if (addressIndex2 != null && !addressIndex2.isValid()) {
                  int subSize = loadBalancer.subchannels.size();
                  List<?> addresses = loadBalancer.addressIndex.addresses;
                  if (subSize >= (addresses != null ? addresses.size() : 0)) {
                      Iterator<SubchannelEntry> it = loadBalancer.subchannels.values().iterator();
                      while (it.hasNext()) {
                          if (!it.next().unhealthy) {
                              return;
                          }
                      }
                      loadBalancer.currentState = CallRequest.TRANSIENT_FAILURE;
                      loadBalancer.updatePicker(CallRequest.TRANSIENT_FAILURE, new ErrorPicker(StatusUtil.fromStatus(p.status), (byte) 0));
                      // failures counts these reports. With 3 addresses, exitIdle runs on the
                      // third report, or sooner when restartPending is set, and then both values
                      // reset.
                      int failures = loadBalancer.failures + 1;
                      loadBalancer.failures = failures;
                      List<?> addresses2 = loadBalancer.addressIndex.addresses;
                      if (failures < (addresses2 != null ? addresses2.size() : 0) && !loadBalancer.restartPending) {
                          return;
                      }
                      loadBalancer.restartPending = false;
                      loadBalancer.failures = 0;
                      channelLookup.exitIdle();
                      return;
                  }
                  return;
              }
              return;
          case IDLE:
              AddressIndex index = loadBalancer.addressIndex;
              // Moving back to the first group and the first address means the next connection
              // attempt starts from the top of the list.
              index.groupIndex = 0;
              index.addressIndex = 0;
              loadBalancer.currentState = CallRequest.IDLE;
              loadBalancer.updatePicker(CallRequest.IDLE, new IdlePicker(loadBalancer, loadBalancer));
              return;
          default:
              // Any other state is logged and leaves the balancer unchanged.
              BufferUtils.warn(newState, "Unsupported state:");
              return;
      }
  }
}
