// Stand-in for the Cast SDK's feature usage metrics: recorded here, never sent.
package unnamed;

import java.util.EnumSet;

public final class CastMetrics {
    public static final EnumSet<CastFeature> recorded = EnumSet.noneOf(CastFeature.class);

    public static synchronized void record(CastFeature feature) {
        recorded.add(feature);
    }
}
