/*
 * Declares one asynchronous step that takes a cache hit and returns a deferred result.
 */
package unnamed;

/** An asynchronous step from a cache hit to the result it defers. */
public interface AsyncTransform {
    DeferredResult transform(CacheHit input);
}
