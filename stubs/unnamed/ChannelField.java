// Stand-in for a value the ad SDK passes to its session listener.
package unnamed;

public final class ChannelField {
}
