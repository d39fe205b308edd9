// Stand-in for the ad SDK's handler of its in-app dialogs.
package unnamed;

public final class DialogHandler {
}
