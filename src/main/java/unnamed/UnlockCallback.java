/*
 * Tells the caller which list position to act on after the parental check.
 */
package unnamed;

/** Told the position once the parental password is accepted, or at once when none is set. */
public interface UnlockCallback {
    void onUnlocked(int position);
}
