package unnamed;

/** ECDSA parameters: the curve and the output prefix variant. */
public final class EcdsaKeyParams {
    public final NistCurve curveType;
    public final NamedToken variant;

    public EcdsaKeyParams(NistCurve curveType, NamedToken variant) {
        this.curveType = curveType;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != NamedToken.NO_PREFIX;
    }
}
