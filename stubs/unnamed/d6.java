// Stand-in for the ad SDK's ad size; h is the 320x50 banner.
package unnamed;

public final class d6 {
    public static final d6 h = new d6(320, 50);
    public final int width;
    public final int height;

    public d6(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
