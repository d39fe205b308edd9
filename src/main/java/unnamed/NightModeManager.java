/*
 * One-method callback; implementers decide what the two flags change.
 */
package unnamed;

/** Re-applies the day/night configuration when a night-mode trigger changes state. */
public interface NightModeManager {
    void apply(boolean allowRecreation, boolean isLocalesApplied);
}
