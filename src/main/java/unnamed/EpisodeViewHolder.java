/*
 * Holds an episode row's view, passed unchanged to ViewHolderBase.
 */
package unnamed;

import android.view.View;

public final class EpisodeViewHolder extends ViewHolderBase {
    public EpisodeViewHolder(View itemView) {
        super(itemView);
    }
}
