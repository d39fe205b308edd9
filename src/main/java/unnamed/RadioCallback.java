/*
 * Receives the id of whichever option the user picked.
 */
package unnamed;

/** Told the id picked in the radio dialog. */
public interface RadioCallback {
    void onSelected(int id);
}
