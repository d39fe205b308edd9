// Stand-in for the Cast SDK's listener of a Cast session's events.
package unnamed;

public abstract class CastSessionInfo {
}
