/*
 * Holds a ChannelLookup and a kind byte; getCurrentPicker always returns that same ChannelLookup,
 * so callers of the ForwardingHelper reach the channel's helper through it.
 */
package unnamed;

/** Kind 0: the outlier-detection child helper; it forwards to the channel's helper. */
public final class PickerWrapper extends ForwardingHelper {
    public final ChannelLookup helper;
    public final byte kind;

    public PickerWrapper(ChannelLookup helper, byte kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public ChannelLookup getCurrentPicker() {
        return helper;
    }
}
