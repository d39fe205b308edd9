// Stand-in for gRPC's subchannel creation arguments.
package unnamed;

public final class SubchannelArgs {
}
