package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list row holders. */
public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    /** The row's position in the adapter's data, or -1 while it has none. */
    public final int position() {
        return getAbsoluteAdapterPosition();
    }

    /** The row's position as the binding adapter shows it (a filtered list's display index). */
    public final int displayPosition() {
        return getBindingAdapterPosition();
    }
}
