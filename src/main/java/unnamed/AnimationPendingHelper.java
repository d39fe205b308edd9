/*
 * Holds a RecyclerView and a raw, unsynchronised list of holders. Because the list is untyped,
 * readers must cast each entry.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The list and its items whose animations wait until the item animator is idle. */
public final class AnimationPendingHelper {

    public final RecyclerView recyclerView;
    public final ArrayList pendingHolders = new ArrayList();

    public AnimationPendingHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
