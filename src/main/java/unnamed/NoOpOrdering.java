/*
 * Only INSTANCE exists because the constructor is private; compare returns 0 for any pair, nulls
 * included.
 */
package unnamed;

/** Treats every pair as equal, so a stable sort keeps the given order. */
public final class NoOpOrdering extends ComparatorBase {

    public static final NoOpOrdering INSTANCE = new NoOpOrdering();

    private NoOpOrdering() {
        super(0);
    }

    @Override
    public int compare(Object left, Object right) {
        return 0;
    }
}
