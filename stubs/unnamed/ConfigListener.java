// Stand-in for the ad SDK's listener on a loaded ad configuration.
package unnamed;

public interface ConfigListener {
}
