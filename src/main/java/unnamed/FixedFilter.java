/*
 * A Filter2 that ignores its argument and returns the quality given at construction; for example,
 * new FixedFilter(3).filter(7) gives 3.
 */
package unnamed;

/** Always gives the same quality. */
public final class FixedFilter implements Filter2 {
    public final int quality;

    public FixedFilter(int quality) {
        this.quality = quality;
    }

    @Override
    public int filter(int ignored) {
        return quality;
    }
}
