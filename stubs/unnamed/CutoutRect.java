// Stand-in for the consent SDK's display cutout rectangle.
package unnamed;

public final class CutoutRect {
    public int a;
    public int b;
    public int c;
    public int d;
}
