/*
 * Looks up text1 once; that is the id used by the simple_list_item_1 layout that SingleUrlAdapter
 * inflates for these rows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** A row of the single-URL list: the stream's name. */
public final class SingleUrlViewHolder extends ListViewHolder {
    public final TextView name;

    public SingleUrlViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(android.R.id.text1);
    }
}
