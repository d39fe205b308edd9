/*
 * Dispatches a long press on a list row to the adapter action for its kind, casting adapter and
 * item to the types that kind expects. Kinds 0 and 3 always report the press as consumed, and kind
 * 2 returns whatever the removal prompt returns. Any other kind replays a click through
 * ClickDispatcher kind 20.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.item.ItemChannel;

/**
 * Long press on a list row. Kind 0: a channel row opens its menu; 2: a movie row asks to remove
 * it; 3: a notification row shows its dialog; 4: a VPN profile row connects as a click does.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final Object item;
    public final byte kind;

    public ItemLongClickListener(Object adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                ChannelListAdapter channels = (ChannelListAdapter) adapter;
                int position = ((ChannelViewHolder) item).position();
                // An out-of-range position shows no menu, yet true is still returned, so the press
                // is consumed.
                if (position >= 0 && position < channels.channels.size()) {
                    channels.showChannelMenu((ItemChannel) channels.channels.get(position));
                }
                return true;
            }
            case 2:
                return ((MovieListAdapter) adapter).confirmRemove((MovieViewHolder) item);
            case 3:
                ((DispatchHolder) ((HomeAdapter) adapter).extra).showNotificationDialog((NotificationEntry) item);
                return true;
            default:
                new ClickDispatcher(adapter, item, (byte) 20).onClick(view);
                return true;
        }
    }
}
