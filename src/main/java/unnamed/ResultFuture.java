/*
 * complete forwards the result to the inherited set and returns set's boolean.
 */
package unnamed;

/** A settable future result that a caller completes. */
public class ResultFuture extends AbstractDataSource {
    public final boolean complete(Object result) {
        return set(result);
    }
}
