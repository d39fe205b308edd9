/*
 * Tracks one subchannel for a balancer. setState stores each new CallRequest state and updates the
 * unhealthy flag from it, and addStream collects SubchannelStream objects in the streams list.
 */
package unnamed;

import java.util.ArrayList;

/** A balancer's record of one subchannel: its state and whether a connection attempt has completed. */
public final class SubchannelEntry {
    public final ClientStream subchannel;
    public CallRequest state;
    /** Set once an attempt ends READY or in TRANSIENT_FAILURE, cleared on IDLE. */
    public boolean unhealthy;
    /** For outlier detection: when the address was ejected, or null while it is not. */
    public Long status;
    public final ArrayList<SubchannelStream> streams = new ArrayList<>();

    public SubchannelEntry(ClientStream subchannel, CallRequest state) {
        this.subchannel = subchannel;
        this.state = state;
    }

    public void setState(CallRequest newState) {
        state = newState;
        // READY and TRANSIENT_FAILURE set the flag and IDLE clears it. Any other state leaves the
        // flag as it was.
        if (newState == CallRequest.READY || newState == CallRequest.TRANSIENT_FAILURE) {
            unhealthy = true;
        } else if (newState == CallRequest.IDLE) {
            unhealthy = false;
        }
    }

    public void addStream(SubchannelStream stream) {
        streams.add(stream);
    }
}
