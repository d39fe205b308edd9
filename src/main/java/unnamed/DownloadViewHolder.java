package unnamed;

import android.view.View;

public final class DownloadViewHolder extends ViewHolderBase {
    public DownloadViewHolder(View itemView) {
        super(itemView);
    }
}
