/*
 * Shows a list of mixed items as catch-up rows, each with the item's name and the same TV icon,
 * and reports taps as the row's index through an IntListener. The adapter keeps the caller's list
 * itself, not a copy. After changing that list, the caller calls refresh so every row is bound
 * again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemSingleURL;
import lantevik.streambox.item.ItemVideo;

/** One name row per item: catch-up channels, saved single streams or local videos. A tap reports the item's index. */
public final class ChannelAdapter2 extends ContentController {

    public final ArrayList items;
    public final IntListener listener;

    public ChannelAdapter2(ArrayList items, IntListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public ChannelAdapter2(Context context, ArrayList items, IntListener listener) {
        this(items, listener);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatchUpViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.row_cat_catch_up, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        CatchUpViewHolder row = (CatchUpViewHolder) holder;
        Object item = items.get(position);
        // Each item must be an ItemChannel, an ItemSingleURL or an ItemVideo. Anything else
        // reaches the ItemVideo cast and throws ClassCastException.
        row.nameText.setText(item instanceof ItemChannel ? ((ItemChannel) item).getName()
                : item instanceof ItemSingleURL ? ((ItemSingleURL) item).getAnyName()
                : ((ItemVideo) item).getTitle());
        row.iconView.setImageResource(R.drawable.ic_tv);
        // The index is read when the row is tapped, not captured at bind time, so it follows the
        // row if its position changes without a rebind.
        row.rowView.setOnClickListener(v -> listener.onSelected(row.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Redraws every row after the list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
