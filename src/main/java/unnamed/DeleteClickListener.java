/*
 * Connects a delete dialog's confirm button to a DeleteCallback.
 */
package unnamed;

import android.view.View;

/** The delete dialog's confirm button (kind 0 on TV, 1 on phones): closes the dialog, then deletes. */
public final class DeleteClickListener implements View.OnClickListener {
    public final DeleteCallback callback;
    public final byte kind;

    public DeleteClickListener(DeleteCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the dialog is gone before the deletion or any dialog it opens.
        DialogHelper.dismissCurrentDialog();
        callback.onDelete();
    }
}
