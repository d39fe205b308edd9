// Stand-in for the ad SDK's load callback.
package unnamed;

public interface xn3 {
}
