// Stand-in for the ad SDK's native ad image.
package unnamed;

public final class NativeImage {
    public final NativeImageBinder image;

    public NativeImage(NativeImageBinder image) {
        this.image = image;
    }
}
