/*
 * G answers with a boolean, and d also learns whether every menu is closing rather than just this
 * one.
 */
package unnamed;

/** Told when a sub menu opens (G) and when a menu closes (d). */
public interface rv2 {
    boolean G(cv2 menu);

    void d(cv2 menu, boolean allMenusAreClosing);
}
