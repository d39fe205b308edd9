/*
 * Narrows StatsBase's toMap so it returns a Map.
 */
package unnamed;

import java.util.Map;

public interface StatsSource extends StatsBase {
    @Override
    Map toMap();
}
