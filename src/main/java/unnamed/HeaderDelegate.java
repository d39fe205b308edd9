/*
 * Lets a writer emit itself and expose the delegate it wraps.
 */
package unnamed;

/** Writes itself to an output, possibly wrapping another writer. */
public abstract class HeaderDelegate {
    public abstract void writeTo(ChannelLookup channelLookup, Output output);

    public abstract Delegate getDelegate();
}
