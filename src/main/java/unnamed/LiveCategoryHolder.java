/*
 * Holds a home row whose horizontal list the adapter finds and stores after inflating.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A home row holding a horizontal list; the adapter sets the list after inflating. */
public final class LiveCategoryHolder extends ViewHolderBase {
    /**
     * Stays null until the adapter assigns it, so reading it earlier gives null.
     */
    public RecyclerView recyclerView;

    public LiveCategoryHolder(View view) {
        super(view);
    }
}
