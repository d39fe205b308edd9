// Stand-in for the ad SDK's request passed to an action.
package unnamed;

public final class ActionRequest {
}
