package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Returns the first non-zero result of its comparators, or 0 if all of them consider the
 * values equal.
 */
public final class CompoundComparator extends ComparatorBase implements Serializable {
    /**
     * The comparators, in the order they are consulted.
     */
    public final Comparator[] comparators;

    public CompoundComparator(Comparator2 chainingComparator, Comparator2 bendsComparator) {
        super(0);
        // The chaining comparator is always consulted before the bends comparator.
        comparators = new Comparator[]{chainingComparator, bendsComparator};
    }

    @Override
    public int compare(Object left, Object right) {
        // Stops at the first non-zero result, so later comparators are not called for that pair.
        for (int i = 0; i < comparators.length; i++) {
            Comparator comparator = comparators[i];
            int result = comparator.compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundComparator) catch_if_true: {
            // compare the comparators
            CompoundComparator that = (CompoundComparator) obj;
            // Equal only when both hold equal comparators in the same order.
            if (!Arrays.equals(this.comparators, that.comparators)) {
                break catch_if_true;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal instances hash alike.
        return Arrays.hashCode(comparators);
    }

    /**
     * Returns a string of the form {@code Ordering.compound([comparators])}.
     */
    @Override
    public String toString() {
        return StringUtils.concat(new StringBuilder("Ordering.compound("), Arrays.toString(comparators), ")");
    }
}
