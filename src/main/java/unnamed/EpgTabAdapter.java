/*
 * Drives a list of text tabs built in code: m makes a padded, focusable tab with the default
 * background, l labels it according to the item's type and gives the selected tab the active
 * background, and e counts the items. Binding and the click handler share selectedPosition and
 * selectionEnabled. A click records the new position, redraws every tab and then notifies
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemDns;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemSeasons;

/**
 * A list of selectable tabs: catch-up days, seasons, episodes, server addresses or a guide's channels. The selected
 * tab is highlighted; a tap selects it and tells the listener its position, a long press tells longListener.
 */
public final class EpgTabAdapter extends xq3 {
    public final Context context;
    public final Object items;
    public final IntListener listener;
    /**
     * Starts at 0, so the first tab shows as selected until another is tapped, as long as
     * selectionEnabled is TRUE.
     */
    public int selectedPosition;
    /**
     * Boxed so that only an exact TRUE highlights a tab; null or FALSE turns the highlight off
     * without losing selectedPosition.
     */
    public Boolean selectionEnabled = Boolean.TRUE;
    /**
     * Only tabs bound while this is set get a long-press handler, so it must be assigned before
     * binding to reach every tab.
     */
    public IntListener longListener;

    public EpgTabAdapter(Context context, ArrayList items, IntListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final yr3 m(ViewGroup parent, int viewType) {
        TextView tab = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad / 2, pad, pad / 2);
        tab.setBackgroundResource(R.drawable.focused_menu);
        tab.setFocusable(true);
        TextViewHolder holder = new TextViewHolder(tab);
        holder.title = tab;
        return holder;
    }

    @Override
    public final void l(yr3 holder, int position) {
        TextView tab = ((TextViewHolder) holder).title;
        Object item = ((ArrayList) items).get(position);
        // Unknown item types fall back to String.valueOf; e.g. a String item shows as itself, and
        // null shows "null".
        tab.setText(item instanceof ItemSeasons ? ((ItemSeasons) item).getName()
                : item instanceof ItemEpisodes ? ((ItemEpisodes) item).getTitle()
                : item instanceof ItemDns ? ((ItemDns) item).getTitle()
                : item instanceof ItemChannel ? ((ItemChannel) item).getName() : String.valueOf(item));
        boolean selected = Boolean.TRUE.equals(selectionEnabled) && position == selectedPosition;
        tab.setBackgroundResource(selected ? R.drawable.focused_menu_active : R.drawable.focused_menu);
        tab.setOnClickListener(view -> {
            // The position is read at click time rather than taken from the bind, because items
            // may have moved; a negative value means the holder has left the adapter, so the click
            // is ignored.
            int p = holder.getAdapterPosition();
            if (p < 0) return;
            selectedPosition = p;
            selectionEnabled = Boolean.TRUE;
            // The full redraw is what moves the highlight off the previous tab, because
            // backgrounds are set only during binding.
            notifyChanged();
            if (listener != null) listener.onSelected(p);
        });
        if (longListener != null) tab.setOnLongClickListener(view -> {
            // Returning true consumes the long press, so no click follows it.
            longListener.onSelected(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public final int e() {
        return ((ArrayList) items).size();
    }

    /**
     * This and refresh both redraw every tab, and neither changes the selection.
     */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
