/*
 * A marker class with no state; its one shared instance serves as a key.
 */
package unnamed;

/** A colour looked up in a banner image's palette; COLOR is its main colour. */
public final class BannerKey {
    public static final BannerKey COLOR = new BannerKey();
}
