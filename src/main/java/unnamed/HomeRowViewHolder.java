package unnamed;

import android.view.View;

public final class HomeRowViewHolder extends ViewHolderBase {
    public HomeRowViewHolder(View itemView) {
        super(itemView);
    }
}
