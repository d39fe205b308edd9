// Stand-in for the ad SDK's internal event report.
package unnamed;

public final class Report {
}
