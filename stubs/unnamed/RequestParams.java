// Stand-in for the ad SDK's parameters of a tracked request, handed to SignalGenerator.findTrackerSink.
package unnamed;

public final class RequestParams {
}
