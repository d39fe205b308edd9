/*
 * Shows a channel's programme guide as a list: m builds a padded, focusable TextView row in code,
 * l fills it from the ItemEpgFull at that position and installs a click dispatcher, and e reports
 * the item count.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.nemosofts.utils.EncrypterUtils;

import java.util.ArrayList;

import lantevik.streambox.item.ItemEpgFull;

/** A channel's programme list (start - end and title); clicks go to its listener (ClickDispatcher kind 3). */
public final class EpgAdapter extends xq3 {
    public final Context context;
    public final ArrayList items;
    public final Object listener;

    public EpgAdapter(Context context, ArrayList items, Object listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final yr3 m(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 12dp is converted to pixels by screen density; e.g. density 2.0 gives 24px at the sides
        // and 12px at top and bottom.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        // Makes the row able to take focus, so it can be reached with key navigation.
        row.setFocusable(true);
        return new EpgViewHolder(row);
    }

    @Override
    public final void l(yr3 holder, int position) {
        // Each row shows start and end as given, followed by the title after
        // EncrypterUtils.decodeBase64 has decoded it.
        ItemEpgFull item = (ItemEpgFull) items.get(position);
        ((TextView) holder.itemView).setText(item.getStart() + " - " + item.getEnd() + "  " + EncrypterUtils.decodeBase64(item.getTitle()));
        // Every bind sets a new kind-3 dispatcher carrying this adapter and the holder, replacing
        // the one left from the row's previous item.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, holder, (byte) 3));
    }

    @Override
    public final int e() {
        return items.size();
    }
}
