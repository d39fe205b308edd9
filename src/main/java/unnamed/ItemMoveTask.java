/*
 * Restores D-pad focus after a customer row has moved in the accounts list. run looks up the row
 * now at position and focuses its up button when delta is negative, otherwise its down button.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.activity.CustomerDashboardActivity;

/** After a customer account moved, the arrow it moved with keeps the focus (for the D-pad). */
public final class ItemMoveTask implements Runnable {
    public final CustomerDashboardActivity activity;
    public final int position, delta;
    public final byte kind;

    public ItemMoveTask(CustomerDashboardActivity activity, int position, int delta, byte kind) {
        this.activity = activity;
        this.position = position;
        this.delta = delta;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = activity.accountsList.findViewHolderForAdapterPosition(position);
        // A null or other holder, as when the row is not laid out yet, leaves focus unchanged.
        if (holder instanceof CustomerViewHolder) {
            CustomerViewHolder row = (CustomerViewHolder) holder;
            (delta < 0 ? row.moveUpButton : row.moveDownButton).requestFocus();
        }
    }
}
