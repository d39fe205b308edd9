/*
 * Every callback has an empty default body, so an implementer overrides only the ones it needs and
 * other calls are ignored.
 */
package unnamed;

/** Receives results of the work it was handed; each role uses only its own callbacks. */
public interface SeekHandler {
    default void onResult(Object result) {
    }

    default void onUriList(Object uris) {
    }

    default void reportInternalError(Throwable throwable) {
    }
}
