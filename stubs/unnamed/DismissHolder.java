// Stand-in for a deferred dismiss callback of a dialog.
package unnamed;

import android.content.DialogInterface;

public final class DismissHolder {
    public final DialogInterface.OnDismissListener listener;
    public final DialogInterface anchor;

    public DismissHolder(DialogInterface.OnDismissListener listener, DialogInterface anchor) {
        this.listener = listener;
        this.anchor = anchor;
    }
}
