/*
 * Gives plain list rows the base holder behaviour unchanged.
 */
package unnamed;

import android.view.View;

/** A row holder of a plain list. */
public class ListViewHolder extends ViewHolderBase {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
