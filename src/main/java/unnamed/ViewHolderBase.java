/*
 * Extends the recycler's holder with its own position and flag bookkeeping; position() and
 * displayPosition() ask the recycler, while the position field is a separate value kept here.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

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

    // The list's own bookkeeping of the row, as the recycler's position updates read and shift it.
    public int position = -1;
    /**
     * Bit set read by isInvalid, isRemoved and shouldIgnore; several bits may be set at once.
     */
    public int flags;
    public List payloads;
    public List unmodifiablePayloads;

    /**
     * Bits are only ever added here; nothing in this class clears them.
     */
    public final void addFlags(int flag) {
        flags |= flag;
    }

    /** Flag 4: the row's data is stale. */
    public final boolean isInvalid() {
        return (flags & 4) != 0;
    }

    /** Flag 8: the row was removed from the data. */
    public final boolean isRemoved() {
        return (flags & 8) != 0;
    }

    /** Flag 128: the row is ignored by the recycler. */
    public final boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    /**
     * applyToPreLayout is ignored: the offset always shifts position, so 5 with offset -2 becomes
     * 3.
     */
    public final void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }
}
