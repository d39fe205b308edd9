/*
 * Pairs a reusable lookup-key slot with the ClassListMap of results; both are final and shared by
 * everyone using the instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The resource classes found for each model, resource and transcode class. */
public final class ResourceClassCache {
    // A lookup key kept for reuse; whoever takes it sets it back when done.
    public final AtomicReference keyRef = new AtomicReference();
    public final ClassListMap cache = new ClassListMap();
}
