// Stand-in for the ad SDK's description of an event to report in the background.
package unnamed;

public final class EventDetail {
}
