/*
 * Immutable pair of two nullable values, compared field by field with ChangeBuilder.d.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {

    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair2)) return false;
        Pair2 pair = (Pair2) other;
        if (!ChangeBuilder.d(first, pair.first)) return false;
        if (!ChangeBuilder.d(second, pair.second)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null counts as 0. For example, first null and second hashing to 5 gives 0 * 31 + 5 =
        // 5.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        // A null shows as "null", so Pair2("a", null) prints "(a, null)".
        return "(" + first + ", " + second + ")";
    }
}
