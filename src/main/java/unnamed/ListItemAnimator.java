package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The lists' item animator: the stock add, remove, move and change animations. */
public final class ListItemAnimator extends DefaultItemAnimator {
}
