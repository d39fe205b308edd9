package unnamed;

import android.view.View;

public final class DnsViewHolder extends ViewHolderBase {
    public DnsViewHolder(View itemView) {
        super(itemView);
    }
}
