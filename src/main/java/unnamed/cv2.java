/*
 * Abstract menu that can be a sub menu: k returns its root menu, and c is told whether all menus
 * are closing.
 */
package unnamed;

import android.view.Menu;

/** A menu that may be a sub menu; k() is the root menu it belongs to. */
public abstract class cv2 implements Menu {
    public abstract cv2 k();

    public abstract void c(boolean allMenusAreClosing);
}
