/*
 * An immutable holder of three ints and two booleans, set once in the constructor.
 */
package unnamed;

/** Options of a selection: three int settings and two flags. */
public final class SelectionOptions {
    public final int first;
    public final int second;
    public final int third;
    public final boolean flagA;
    public final boolean flagB;

    public SelectionOptions(int first, int second, int third, boolean flagA, boolean flagB) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flagA = flagA;
        this.flagB = flagB;
    }
}
