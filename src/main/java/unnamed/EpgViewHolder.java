package unnamed;

import android.view.View;

public final class EpgViewHolder extends ViewHolderBase {
    public EpgViewHolder(View itemView) {
        super(itemView);
    }
}
