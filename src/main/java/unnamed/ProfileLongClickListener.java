/*
 * Asks the adapter to confirm deleting the row at the holder's position, read at press time;
 * returning true consumes the press so no click follows it.
 */
package unnamed;

import android.view.View;

/** A long press on a saved user (kind 0) or on its delete area (kind 1) asks to delete it. */
public final class ProfileLongClickListener implements View.OnLongClickListener {
    public final ChannelAdapter3 adapter;
    public final ProfileViewHolder holder;
    public final byte kind;

    public ProfileLongClickListener(ChannelAdapter3 adapter, ProfileViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.confirmDelete(holder.getAbsoluteAdapterPosition());
        return true;
    }
}
