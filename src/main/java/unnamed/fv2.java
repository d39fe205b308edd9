package unnamed;

import android.view.MenuItem;

/** A menu item of a menu builder. */
public abstract class fv2 implements MenuItem {
}
