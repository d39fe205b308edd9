/*
 * Shifts a 1-based method number to a 0-based index without a range check, so 7 gives 6 and 0
 * gives -1.
 */
package unnamed;

public final class OrdinalMapper {
    /** The 0-based index of a runtime method number (1 is-initialized ... 7 parser). */
    public static int ordinal(int method) {
        return method - 1;
    }
}
