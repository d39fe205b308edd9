/*
 * Bases track selection parameters on a shared override map and leaves building the parameters to
 * subclasses.
 */
package unnamed;

/** Track selection parameters as the player's listeners and the session see them: per-group overrides and a builder to change them. */
public abstract class PlayerStateParser {
    public final OverrideMap overrides = new OverrideMap();

    public abstract ParametersBuilder toBuilder();
}
