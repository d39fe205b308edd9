// Stand-in for the ad SDK's mediation session result.
package unnamed;

public final class SessionData {
}
