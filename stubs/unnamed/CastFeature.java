// Stand-in for the Cast SDK's feature usage ids.
package unnamed;

public enum CastFeature {
    CAST_OUTPUT_SWITCHER_ENABLED,
    CAST_TRANSFER_TO_LOCAL_ENABLED
}
