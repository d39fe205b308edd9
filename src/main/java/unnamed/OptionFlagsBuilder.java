/*
 * A plain mutable holder; every flag starts false until it is set.
 */
package unnamed;

/** Collects the four flags of an OptionFlags. */
public final class OptionFlagsBuilder {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
}
