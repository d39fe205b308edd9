package unnamed;

/**
 * Adds nothing to fb8; it only gives the wrapped hb8 a distinct type.
 */
public final class BannerAdWrapper extends fb8 {
    public BannerAdWrapper(hb8 base) {
        super(base);
    }
}
