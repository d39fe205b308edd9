/*
 * One-method callback that returns a screen to its first tab.
 */
package unnamed;

/** Resets a screen to its first tab. */
public interface ResetHandler {
    void resetToFirstTab();
}
