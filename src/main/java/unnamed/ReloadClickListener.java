/*
 * Dismisses through the static DialogHelper rather than the clicked view, then hands id to the
 * callback.
 */
package unnamed;

import android.view.View;

/** The reload dialog's yes button (kind 0 on TV, 1 on phones): closes the dialog, then reloads id. */
public final class ReloadClickListener implements View.OnClickListener {
    public final ReloadCallback callback;
    public final String id;
    public final byte kind;

    public ReloadClickListener(ReloadCallback callback, String id, byte kind) {
        this.callback = callback;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog is closed before the reload work starts.
        DialogHelper.dismissCurrentDialog();
        callback.onReload(id);
    }
}
