// Stand-in for Play services' GoogleApiAvailability: the client library version it requires.
package unnamed;

public final class AvailabilityHelper {
    public static final int REQUIRED_VERSION = 12451000;
}
