/*
 * Holds one RecyclerView adapter in a final field and adds no behaviour of its own.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Something that shows a list through an adapter. */
public final class AdapterHost {
    public final RecyclerView.Adapter adapter;

    public AdapterHost(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
