/*
 * An immutable sequence of extractor failure details, built from the given array.
 */
package unnamed;

/** The failure details collected from extractors that could not read a stream. */
public final class FailureList extends ImmutableSeq {
    public FailureList(Object[] items) {
        super(items);
    }
}
