/*
 * Immutable pair of a Refreshable and an AvailabilityChecker, both set once in the constructor.
 */
package unnamed;

public final class PairHolder {

    public final Refreshable primaryPrefs;

    public final AvailabilityChecker secondaryPrefs;

    public PairHolder(Refreshable primaryPrefs, AvailabilityChecker secondaryPrefs) {
        this.primaryPrefs = primaryPrefs;
        this.secondaryPrefs = secondaryPrefs;
    }
}
