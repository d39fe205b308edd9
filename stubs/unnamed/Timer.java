// Stand-in for the in-app messaging SDK's impression rate limit, one input of a message's display callbacks.
package unnamed;

public final class Timer {
}
