/*
 * Single-method listener whose b receives the new activity state as a boolean.
 */
package unnamed;

/** Told when the app becomes active or idle. */
public interface ze7 {
    void b(boolean isActive);
}
