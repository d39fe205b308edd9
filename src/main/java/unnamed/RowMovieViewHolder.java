/*
 * A ViewHolderBase for movie rows that adds nothing to its base.
 */
package unnamed;

import android.view.View;

public final class RowMovieViewHolder extends ViewHolderBase {
    public RowMovieViewHolder(View itemView) {
        super(itemView);
    }
}
