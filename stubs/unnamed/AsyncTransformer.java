// Stand-in for the ad SDK's step that turns a cache request into a later result.
package unnamed;

public interface AsyncTransformer {
    FutureResult invokeWithCallingUid(CacheHit request);

    default void deliverResult(AdErrorDetails error) {
    }
}
