/*
 * Delegates first, then adds: with offset 2 and an inner result of 5, filter returns 7, and the
 * sum wraps on int overflow.
 */
package unnamed;

/** The inner filter's quality moved by offset. */
public final class OffsetFilter implements Filter2 {
    public final int offset;
    public final Filter2 inner;

    public OffsetFilter(int offset, Filter2 inner) {
        this.offset = offset;
        this.inner = inner;
    }

    @Override
    public int filter(int quality) {
        return inner.filter(quality) + offset;
    }
}
