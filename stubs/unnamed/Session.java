// Stand-in for the in-app messaging SDK's rate limiter client, one input of a message's display callbacks.
package unnamed;

public final class Session {
}
