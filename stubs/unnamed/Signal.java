// Stand-in for one of the ad SDK's request signals.
package unnamed;

public interface Signal {
}
