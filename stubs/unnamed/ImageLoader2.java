// Stand-in for the ad SDK's image loader.
package unnamed;

public interface ImageLoader2 {
}
