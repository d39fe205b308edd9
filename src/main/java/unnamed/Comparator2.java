/*
 * Compares two values by mapping each through function, then comparing the two resulting keys with
 * ordering, so ordering alone decides direction and ties.
 */
package unnamed;

import java.util.Comparator;

/** Orders values by the keys function gives them, compared by ordering. */
public final class Comparator2 extends ComparatorBase {

    public final ComparatorSource function;
    public final Comparator ordering;

    public Comparator2(ComparatorSource function, Comparator ordering) {
        // The base constructor ignores its argument.
        super(0);
        this.function = function;
        this.ordering = ordering;
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(function.apply(left), function.apply(right));
    }
}
