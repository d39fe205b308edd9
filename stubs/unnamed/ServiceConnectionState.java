// Stand-in for a Play services connection's state (1 means not connected).
package unnamed;

public final class ServiceConnectionState {
    public volatile int connectionState = 1;
}
