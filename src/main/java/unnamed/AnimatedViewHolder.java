/*
 * Pairs a ViewHolder with two mutable flags, both false at construction. Nothing here synchronises
 * access to them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list item waiting for its change animation. */
public final class AnimatedViewHolder {

    public final RecyclerView.ViewHolder positionInfo;
    public boolean isRemoved;
    public boolean pendingRemoval;

    public AnimatedViewHolder(RecyclerView.ViewHolder positionInfo) {
        this.positionInfo = positionInfo;
    }
}
