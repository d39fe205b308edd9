// Stand-in for the ad SDK's service that hands its remote listener a callback.
package unnamed;

public final class RemoteListenerOwner {
}
