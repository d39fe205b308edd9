/*
 * Immutable pair of strings set by the constructor, with no parsing or checks.
 */
package unnamed;

/** A manifest's UTC timing element: its scheme id b and value c. */
public final class jx4 {
    public final String b;
    public final String c;

    public jx4(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
