package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters, whose rows are ViewHolderBase holders. */
public abstract class ContentController extends RecyclerView.Adapter<ViewHolderBase> {
}
