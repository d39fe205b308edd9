/*
 * Two queries over one segment numbering: where a segment starts and where it ends.
 */
package unnamed;

/** Times of a stream's segments by segment number. */
public interface Lookup {
    long getStartOf(long segment);

    long getEndOf(long segment);
}
