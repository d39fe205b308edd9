// Stand-in for gRPC's channel logger.
package unnamed;

public abstract class ChannelLog {
}
