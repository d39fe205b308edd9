package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the lists filtered as the user types. */
public abstract class BaseQuickSearchAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    /** Row changes are announced through the adapter itself. */
    public final RecyclerView.Adapter<ViewHolderBase> observer = this;
}
