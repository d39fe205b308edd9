// Stand-in for a media controller as the session sees it.
package unnamed;

public final class ControllerHandle {
}
