/*
 * An abstract RecyclerView adapter; its inner Observable forwards range insert and remove notices
 * to the adapter's own notify methods.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters, whose rows are ViewHolderBase holders. */
public abstract class ContentController extends RecyclerView.Adapter<ViewHolderBase> {
    public final Observable observable = new Observable();

    /**
     * RecyclerView rejects a change of stable ids once the adapter has observers, so call this
     * before the adapter is set on a list.
     */
    public final void enableStableIds() {
        setHasStableIds(true);
    }

    /** Announces changes of the adapter's data to its list. */
    public final class Observable {
        public void notifyInserted(int start, int count) {
            notifyItemRangeInserted(start, count);
        }

        public void notifyRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start, count);
        }
    }
}
