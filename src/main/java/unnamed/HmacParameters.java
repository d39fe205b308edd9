package unnamed;

/** HMAC parameters: the key size in bytes and the output prefix variant. */
public final class HmacParameters {
    public final int keySize;
    public final HmacVariant variant;

    public HmacParameters(int keySize, HmacVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != HmacVariant.NO_PREFIX;
    }
}
