// Stand-in for the ad SDK listener told of collected signals.
package unnamed;

public interface SignalListener {
}
