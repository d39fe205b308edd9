// Stand-in for gRPC's subchannel picker.
package unnamed;

public abstract class ChannelPicker {
}
