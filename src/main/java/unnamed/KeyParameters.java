package unnamed;

/** Parameters of an RSA signature key: modulus size in bits and output prefix variant. */
public final class KeyParameters extends TypedKeysetParameters {
    public final int modulusSize;
    public final KeyVariant variant;

    public KeyParameters(int modulusSize, KeyVariant variant) {
        this.modulusSize = modulusSize;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts the key id in the output, so keys need one. */
    public boolean hasIdRequirement() {
        return variant != KeyVariant.NO_PREFIX;
    }
}
