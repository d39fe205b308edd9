package unnamed;

import android.view.Menu;

/** A menu that a cascading popup shows. */
public abstract class MenuModel implements Menu {
}
