/*
 * Pairs a current and a pending balancer with pick-first connection over an ordered address list.
 * swap publishes the pending balancer's saved state and picker, shuts the current one down, and
 * resets pending to the default. updatePicker is the single path for publishing states, and it
 * drops repeated IDLE or CONNECTING states. requestConnection walks the address index, skipping
 * failed addresses, until it finds one it can connect or it runs out. onReady publishes READY with
 * a picker built around the ready subchannel.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * Switches gracefully from the current balancer to a pending one once the pending one is READY,
 * and connects to the first address that works (pick first), one address at a time.
 */
public final class LoadBalancerImpl extends LoadBalancer {
    /**
     * Receives the published state and picker in swap.
     */
    public final ChannelLookup helper;
    /** The same helper as helper, under the name the subchannel listeners read. */
    public final ChannelLookup channelLookup;
    /**
     * Both currentLb and pendingLb start as this balancer, and swap puts pendingLb back to it.
     */
    public final LoadBalancer defaultLb;
    public LoadBalancer currentLb;
    public LoadBalancer pendingLb;
    public boolean currentLbIsReady;
    /**
     * Saved by the pending balancer and published only when swap runs.
     */
    public CallRequest pendingState;
    public CallCallback pendingPicker;
    /**
     * One entry per address; requestConnection finds the entry for the index's current address
     * here.
     */
    public final HashMap<SocketAddress, SubchannelEntry> subchannels = new HashMap<>();
    /**
     * Null until set; while null or invalid, requestConnection does nothing.
     */
    public AddressIndex addressIndex;
    public CallRequest currentState = CallRequest.IDLE;
    /**
     * The last state published, used by updatePicker for deduplication and by requestConnection to
     * stop after SHUTDOWN.
     */
    public CallRequest recentState = CallRequest.IDLE;
    public int failures;
    public boolean restartPending;
    /**
     * Set by a scheduler for the next address attempt; clearSubchannelCache cancels it and sets it
     * to null.
     */
    public ScheduledFuture scheduledConnection;

    public LoadBalancerImpl(ChannelLookup helper, LoadBalancer defaultLb) {
        this.helper = helper;
        this.channelLookup = helper;
        this.defaultLb = defaultLb;
        this.currentLb = defaultLb;
        this.pendingLb = defaultLb;
    }

    /** Makes the pending balancer current, publishing its state, and shuts the old one down. */
    public void swap() {
        // Publishes before the old balancer shuts down, so the channel never goes without a picker
        // during the switch.
        helper.onStateChange(pendingState, pendingPicker);
        currentLb.shutdown();
        currentLb = pendingLb;
        pendingLb = defaultLb;
    }

    /** Publishes a state; a repeated IDLE or CONNECTING is not published again. */
    public void updatePicker(CallRequest state, CallCallback picker) {
        // Example: IDLE then IDLE publishes once, but READY then READY publishes twice, since each
        // READY can bring a new picker.
        if (state == recentState && (state == CallRequest.IDLE || state == CallRequest.CONNECTING)) {
            return;
        }
        recentState = state;
        channelLookup.onStateChange(state, picker);
    }

    /** Cancels the pending attempt on the next address. */
    public void clearSubchannelCache() {
        if (scheduledConnection != null) {
            // false lets an attempt that has already started run on; only one that has not started
            // is stopped.
            scheduledConnection.cancel(false);
            scheduledConnection = null;
        }
    }

    /** Connects to the current address; a failed address moves the index on to the next. */
    public void requestConnection() {
        // A SHUTDOWN balancer never starts new connections.
        if (addressIndex == null || !addressIndex.isValid() || recentState == CallRequest.SHUTDOWN) {
            return;
        }
        SubchannelEntry entry = subchannels.get(addressIndex.currentAddress());
        // An address with no subchannel entry ends the attempt without moving on.
        if (entry == null) {
            return;
        }
        if (entry.state == CallRequest.IDLE) {
            // The entry is marked CONNECTING right away, so a second call before the state changes
            // does not request again.
            entry.subchannel.requestConnection();
            entry.setState(CallRequest.CONNECTING);
        } else if (entry.state == CallRequest.TRANSIENT_FAILURE && addressIndex.hasNextGroup()) {
            addressIndex.increment();
            requestConnection();
        }
    }

    public void onReady(SubchannelEntry entry) {
        // The picker built around this subchannel goes out with READY; a repeated READY is always
        // published.
        updatePicker(CallRequest.READY, new ErrorPicker(StatusUtil.withSubchannel(entry.subchannel), (byte) 0));
    }
}
