/*
 * Output prefix types with their proto numbers; a() returns the number, which is -1 for
 * UNRECOGNIZED.
 */
package unnamed;

/** How a key marks its output: the proto enum OutputPrefixType. */
public enum f58 {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4), UNRECOGNIZED(-1);

    private final int number;

    f58(int number) {
        this.number = number;
    }

    public int a() {
        return number;
    }
}
