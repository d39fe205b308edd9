// Stand-in for the time of one player event (analytics internals).
package unnamed;

public final class EventTiming {
}
