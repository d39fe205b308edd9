/*
 * A view holder for a group row that adds nothing to ViewHolderBase.
 */
package unnamed;

import android.view.View;

public final class GroupViewHolder extends ViewHolderBase {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
