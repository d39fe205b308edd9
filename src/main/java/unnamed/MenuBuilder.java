package unnamed;

import android.view.Menu;

/** An options or popup menu being built. */
public interface MenuBuilder extends Menu {
}
