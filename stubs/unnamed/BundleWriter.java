// Stand-in for the Google Mobile Ads SDK's signal: it writes itself into a target; each signal names the
// two targets (request and ad unit) its own way.
package unnamed;

public interface BundleWriter {
    default void writeTo(Object target) {
    }

    default void readFrom(Object target) {
    }

    default void write(Object target) {
    }

    default void writeFirst(Object target) {
    }

    default void writeSecond(Object target) {
    }

    default void writeToBundle(Object target) {
    }

    default void writeBasicBundle(Object target) {
    }

    default void putDoritosInfo(Object target) {
    }
}
