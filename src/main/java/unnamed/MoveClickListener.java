/*
 * Moves a customer account row one place up or down through the dashboard activity's dispatcher
 * when an arrow is tapped.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.CustomerDashboardActivity;

/** The up (kind 0) and down (kind 1) arrows of a customer account row: moves the account one place. */
public final class MoveClickListener implements View.OnClickListener {
    public final Adapter adapter;
    public final CustomerViewHolder holder;
    public final byte kind;

    public MoveClickListener(Adapter adapter, CustomerViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Without a category listener there is no owning activity to dispatch to, so the tap is
        // ignored.
        if (adapter.categoryListener == null) return;
        CustomerDashboardActivity activity = (CustomerDashboardActivity) adapter.categoryListener.owner;
        // The position is read at tap time, so earlier moves are already reflected; kind 0 moves
        // by -1, any other kind by +1.
        new ActionDispatcher(activity, (byte) 0).onItemMove(holder.getAdapterPosition(), kind == 0 ? -1 : 1);
    }
}
