// Stand-in for the ad SDK's request-creation data that a signal reports.
package unnamed;

public final class CreateRequest {
}
