// Stand-in for the ad SDK's resource provider.
package unnamed;

public interface ResourceProvider {
}
