package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;

/**
 * The category list of the live, movie and series screens. The selected category is highlighted;
 * a tap tells the screen's listener the category's position.
 */
public final class CategoryAdapter extends xq3 {
    public final Context context;
    public final ArrayList<ItemCat> items;
    /** An ItemClickListener, ItemSelectedListener or IntListener, as the screen provides. */
    public final Object listener;
    public int selectedPos = -1;

    public CategoryAdapter(Context context, ArrayList<ItemCat> items, Object listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public yr3 m(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setFocusable(true);
        TextViewHolder holder = new TextViewHolder(row);
        holder.title = row;
        return holder;
    }

    @Override
    public void l(yr3 holder, int position) {
        TextView row = ((TextViewHolder) holder).title;
        row.setText(items.get(position).getName());
        row.setBackgroundResource(position == selectedPos ? R.drawable.focused_menu_active : R.drawable.focused_menu);
        row.setOnClickListener(view -> {
            int p = holder.getAdapterPosition();
            if (p < 0) return;
            if (listener instanceof ItemClickListener) ((ItemClickListener) listener).onItemClick(p);
            else if (listener instanceof ItemSelectedListener) ((ItemSelectedListener) listener).onItemSelected(p);
            else if (listener instanceof IntListener) ((IntListener) listener).onSelected(p);
        });
    }

    @Override
    public int e() {
        return items.size();
    }

    /** Highlights the category at position; the screen calls this once it has switched to it. */
    public void setSelected(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }

    public void select(int position) {
        setSelected(position);
    }

    public void setSelectedPosition(int position) {
        setSelected(position);
    }
}
