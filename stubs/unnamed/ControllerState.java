// Stand-in for the ad SDK state of a native ad's video controller.
package unnamed;

public final class ControllerState {
}
