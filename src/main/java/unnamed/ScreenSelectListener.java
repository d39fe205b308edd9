/*
 * A single callback that receives the chosen layout index, which ScreenChangeHolder stores as the
 * index plus one.
 */
package unnamed;

/** Told which multi-screen layout was picked (0 to 4). */
public interface ScreenSelectListener {
    void onScreenSelected(int screen);
}
