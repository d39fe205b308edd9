package unnamed;

import android.view.MenuItem;

/** An item of a MenuModel. */
public abstract class MenuItem2 implements MenuItem {
}
