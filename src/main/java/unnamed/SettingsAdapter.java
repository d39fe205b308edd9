/*
 * Binds a list of ItemSetting to rows inflated from row_clear. m creates a ClearViewHolder, l
 * fills its text and icon and wires the tap, and e reports the list size. The list is held by
 * reference, so its current size and contents are read every time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemSetting;

/** The rows of the settings hub: icon and title; a tap goes to the listener with the row's position. */
public final class SettingsAdapter extends xq3 {
    public final Context context;
    public final ArrayList<ItemSetting> items;
    public final SettingItemClickListener listener;

    public SettingsAdapter(Context context, ArrayList<ItemSetting> items, SettingItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final yr3 m(ViewGroup parent, int viewType) {
        return new ClearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_clear, parent, false));
    }

    @Override
    public final void l(yr3 holder, int position) {
        // The cast holds because m only ever creates ClearViewHolder rows.
        ClearViewHolder row = (ClearViewHolder) holder;
        ItemSetting item = items.get(position);
        row.clearText.setText(item.getName());
        row.icon.setImageResource(item.getDrawableData());
        // The position is read when the row is tapped, not captured here, so a row that has moved
        // since binding reports where it stands now.
        row.clearContainer.setOnClickListener(view -> listener.onItemSelected(row.getAdapterPosition()));
    }

    @Override
    public final int e() {
        return items.size();
    }
}
