/*
 * Shows each ItemSingleURL's name in Android's simple_list_item_1 row through SingleUrlViewHolder.
 * The list is kept by reference, so the item count follows the caller's list. Each adapter creates
 * its own LocalDatabase on the given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import lantevik.streambox.item.ItemSingleURL;

/** The saved single stream URLs, one name per row; deleting one goes through LocalDatabase's "single" table. */
public final class SingleUrlAdapter extends ContentController {
    public final Context context;
    public final ArrayList items;
    public final LocalDatabase dbHelper;

    public SingleUrlAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.dbHelper = new LocalDatabase(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleUrlViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        ((SingleUrlViewHolder) holder).name.setText(((ItemSingleURL) items.get(position)).getAnyName());
    }
}
