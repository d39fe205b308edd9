/*
 * Stores results by tag in a concurrent map, so a dispatch from any thread replaces the earlier
 * result kept for that tag.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the latest result dispatched under each tag. */
public final class ResultOwner {
    public final Map<String, ResultPayload> results = new ConcurrentHashMap<>();

    public void onResult(String tag, ResultPayload result) {
        results.put(tag, result);
    }
}
