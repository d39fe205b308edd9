package unnamed;

/**
 * Adds nothing to ForwardingStubBase; it only gives the wrapped hb8 a distinct type.
 */
public final class BannerAdWrapper extends ForwardingStubBase {
    public BannerAdWrapper(hb8 base) {
        super(base);
    }
}
