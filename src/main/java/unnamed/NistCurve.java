/*
 * Pairs a display name with the elliptic-curve parameters for each of the NIST prime curves P-256,
 * P-384 and P-521; toString returns the name.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class NistCurve {
    public final String name;
    public final ECParameterSpec spec;
    public static final NistCurve P256 = new NistCurve("NIST_P256", CurveSpecs.P256);
    public static final NistCurve P384 = new NistCurve("NIST_P384", CurveSpecs.P384);
    public static final NistCurve P521 = new NistCurve("NIST_P521", CurveSpecs.P521);

    public NistCurve(String name, ECParameterSpec spec) {
        this.name = name;
        this.spec = spec;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
