/*
 * Runs the stored action on every tap, on the thread that delivers clicks, whatever value kind
 * holds.
 */
package unnamed;

import android.view.View;

/** The upgrade dialog's Update button (kind 9): runs its action. */
public final class UpdateClickListener implements View.OnClickListener {
    public final Runnable action;
    public final byte kind;

    public UpdateClickListener(Runnable action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        action.run();
    }
}
