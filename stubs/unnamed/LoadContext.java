// Stand-in for the ad SDK's context of a load.
package unnamed;

public final class LoadContext {
}
