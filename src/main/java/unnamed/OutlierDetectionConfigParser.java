/*
 * Validates a raw policy map only by its childPolicy entry and wraps the whole map, unchanged, in
 * a PolicyResult.
 */
package unnamed;

import java.util.Map;

/** Checks an outlier detection policy config; throws on one it cannot use. */
public final class OutlierDetectionConfigParser {
    public static PolicyResult parse(Map rawConfig) {
        Object childPolicy = rawConfig.get("childPolicy");
        // A missing entry, a non-list value and an empty list all throw, and the message quotes
        // the whole map.
        if (!(childPolicy instanceof java.util.List) || ((java.util.List) childPolicy).isEmpty()) {
            throw new IllegalArgumentException("No child policy in outlier_detection_experimental LB policy: " + rawConfig);
        }
        return new PolicyResult((Object) rawConfig);
    }
}
