/*
 * Every default method throws UnsupportedOperationException. An implementer need override only the
 * methods its callers use, and any other call fails at runtime instead of silently doing nothing.
 */
package unnamed;

/** The series cache a loader reads and marks; implementers that are asked override these. */
public interface Callback2 {
    default void saveSeriesSize(int size) {
        throw new UnsupportedOperationException();
    }

    default boolean isSeriesCached(String key) {
        throw new UnsupportedOperationException();
    }

    default boolean isSeriesCategoryCached(String key) {
        throw new UnsupportedOperationException();
    }

    default void clearSeriesCache() {
        throw new UnsupportedOperationException();
    }
}
