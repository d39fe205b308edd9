/*
 * Wraps a Delegate so that its output is preceded by a header value.
 */
package unnamed;

public final class HeaderedDelegate extends HeaderDelegate {
    public final HeaderInfo header;
    public final Delegate delegate;

    public HeaderedDelegate(HeaderInfo headerInfo, Delegate delegate) {
        this.header = headerInfo;
        this.delegate = delegate;
    }

    @Override
    public final void writeTo(ChannelLookup channelLookup, Output output) {
        // The header is written first, and then the delegate writes through the same ChannelLookup
        // and Output.
        output.write(this.header.value);
        this.delegate.writeTo(channelLookup, output);
    }

    @Override
    public final Delegate getDelegate() {
        return this.delegate;
    }
}
