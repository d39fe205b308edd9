/*
 * Holds only the row's view and a public recyclerView field, which stays null until it is
 * assigned.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A home row holding a horizontal list; the adapter sets the list after inflating. */
public final class EpgCategoryHolder extends ViewHolderBase {
    public RecyclerView recyclerView;

    public EpgCategoryHolder(View view) {
        super(view);
    }
}
