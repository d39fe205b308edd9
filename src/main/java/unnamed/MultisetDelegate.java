/*
 * Base for read-only multisets where membership comes from count, so contains is true exactly when
 * count is positive.
 */
package unnamed;

/** A read-only multiset: each element with its count. */
public abstract class MultisetDelegate {
    /** Total of all counts. */
    public abstract int size();

    public abstract boolean isPartialView();

    public abstract int count(Object element);

    public final boolean contains(Object element) {
        return count(element) > 0;
    }
}
