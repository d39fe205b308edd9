/*
 * Fixes seven references at construction. Reassigning a builder field later does not change a
 * snapshot, but changes made inside a shared Part or group object are still seen through it.
 */
package unnamed;

/** The parts of a builder, fixed at the time it was taken. */
public final class PartsSnapshot {
    public final Part firstPart;
    public final Part secondPart;
    public final Part thirdPart;
    public final Part fourthPart;
    public final PartGroup firstGroup;
    public final PartGroup secondGroup;
    public final FilterList filters;

    public PartsSnapshot(Part firstPart, Part secondPart, Part thirdPart, Part fourthPart, PartGroup firstGroup, PartGroup secondGroup,
            FilterList filters) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.fourthPart = fourthPart;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.filters = filters;
    }
}
