// Stand-in for gRPC's internal subchannel: its transport and a shutdown waiting on an address change.
package unnamed;

public final class SubchannelState {
    public ManagedTransport transport;
    public Object pendingShutdown;
}
