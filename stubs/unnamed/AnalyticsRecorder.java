// Stand-in for the in-app messaging SDK's analytics events manager.
package unnamed;

public final class AnalyticsRecorder {
}
