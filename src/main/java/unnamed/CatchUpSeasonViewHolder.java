/*
 * A holder that only wraps its row view.
 */
package unnamed;

import android.view.View;

public final class CatchUpSeasonViewHolder extends ViewHolderBase {
    public CatchUpSeasonViewHolder(View itemView) {
        super(itemView);
    }
}
