// Stand-in for the player's set of event flags (analytics internals).
package unnamed;

public final class EventFlags {
}
