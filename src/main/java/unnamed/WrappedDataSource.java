/*
 * wrap returns the source itself when it already is a WrappedDataSource, so wrapping twice adds no
 * extra layer.
 */
package unnamed;

public abstract class WrappedDataSource extends AbstractDataSource {
    public static WrappedDataSource wrap(FutureResult source) {
        if (source instanceof WrappedDataSource) {
            return (WrappedDataSource) source;
        }
        return new ForwardingDataSource(source);
    }
}
