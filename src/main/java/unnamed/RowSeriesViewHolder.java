/*
 * A ViewHolderBase for series rows that adds nothing to its base.
 */
package unnamed;

import android.view.View;

public final class RowSeriesViewHolder extends ViewHolderBase {
    public RowSeriesViewHolder(View itemView) {
        super(itemView);
    }
}
