/*
 * shown maps every displayed row to an index in items, and null means row and index are the same.
 * Binding, counting and click dispatch all translate through it. selectedPos is stored as an items
 * index, so the highlight follows a category through any filter. filter rebuilds shown, refreshes
 * every row, and then runs the completion callback.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;

/**
 * The category list of the live, movie and series screens, filtered as the user types. The
 * selected category is highlighted; a tap tells the screen's listener the category's index in
 * items, whatever the filter shows.
 */
public final class CategoryAdapter extends xq3 implements QuickSearchable {
    public final Context context;
    public final ArrayList<ItemCat> items;
    /** An ItemClickListener, ItemSelectedListener or IntListener, as the screen provides. */
    public final Object listener;
    /**
     * -1 highlights nothing.
     */
    public int selectedPos = -1;
    /** Indices into items of the rows shown; null until the first filter. */
    public int[] shown;
    public QueryState queryState;
    /**
     * Built from the category names on the first non-empty query and reused after that, so it
     * holds items as they were at that moment.
     */
    private PagedResult searchIndex;

    public CategoryAdapter(Context context, ArrayList<ItemCat> items, Object listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public yr3 m(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 12 dp at a density of 2.0 gives 24 px at the sides and 12 px at the top and bottom.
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
        // With shown = {3, 7}, row 1 shows items.get(7).
        int index = shown == null ? position : shown[position];
        row.setText(items.get(index).getName());
        // The highlight compares the items index, not the row position.
        row.setBackgroundResource(index == selectedPos ? R.drawable.focused_menu_active : R.drawable.focused_menu);
        row.setOnClickListener(view -> {
            // The position is read at tap time, not at bind time, so it stays correct after rows
            // move. A negative value means the row is no longer in the adapter.
            int at = holder.getAdapterPosition();
            if (at < 0) return;
            int p = shown == null ? at : shown[at];
            if (listener instanceof ItemClickListener) ((ItemClickListener) listener).onItemClick(p);
            else if (listener instanceof ItemSelectedListener) ((ItemSelectedListener) listener).onItemSelected(p);
            else if (listener instanceof IntListener) ((IntListener) listener).onSelected(p);
        });
    }

    @Override
    public int e() {
        // The count of rows shown, not the size of items, once a filter is active.
        return shown == null ? items.size() : shown.length;
    }

    /** Shows the categories whose names contain every word of constraint; empty shows all. */
    @Override
    public void filter(CharSequence constraint, PostAction onComplete) {
        // A null or blank query clears the filter.
        String query = constraint == null ? "" : constraint.toString().trim();
        if (query.isEmpty()) {
            shown = null;
        } else {
            if (searchIndex == null) {
                ArrayList<String> names = new ArrayList<>(items.size());
                // Null names are indexed as "", so they never match a word.
                for (ItemCat item : items) names.add(item.getName() == null ? "" : item.getName());
                searchIndex = new PagedResult(0, names);
            }
            shown = searchIndex.search(query);
        }
        // Every row is rebound, because both the number and the order of rows may have changed.
        notifyDataSetChanged();
        if (onComplete != null) onComplete.run();
    }

    @Override
    public int getEmptyAwareCount() {
        if (shown == null) return items.isEmpty() ? -1 : 0;
        return shown.length;
    }

    @Override
    public void setQueryState(QueryState state) {
        queryState = state;
    }

    @Override
    public void bindSearchField(EditText editText) {
    }

    /** Highlights the category at position; the screen calls this once it has switched to it. */
    public void setSelected(int position) {
        // position is an index into items. Refreshing every row clears the old highlight.
        selectedPos = position;
        notifyDataSetChanged();
    }

    /**
     * Same as setSelected.
     */
    public void select(int position) {
        setSelected(position);
    }

    /**
     * Same as setSelected.
     */
    public void setSelectedPosition(int position) {
        setSelected(position);
    }
}
