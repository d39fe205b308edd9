/*
 * Empty ListenerMarker implementation with no members.
 */
package unnamed;

public final class NoOpListener implements ListenerMarker {
}
