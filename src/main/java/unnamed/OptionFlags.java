/*
 * Immutable holder that copies four boolean flags from a builder when constructed, so later
 * changes to that builder leave an existing instance unchanged.
 */
package unnamed;


public final class OptionFlags {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;

    public OptionFlags(OptionFlagsBuilder builder) {
        firstFlag = builder.firstFlag;
        secondFlag = builder.secondFlag;
        thirdFlag = builder.thirdFlag;
        fourthFlag = builder.fourthFlag;
    }
}
