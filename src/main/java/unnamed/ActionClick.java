/*
 * Opens the unlock dialog on the launcher activity for either button; only kind 1 asks it to start
 * the purchase straight away.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.LauncherActivity;

/**
 * The subscribe dialog's unlock (kind 0) and buy (kind 1) buttons: the unlock-code dialog, with the
 * purchase started at once for buy. A redeemed code runs onUnlock.
 */
public final class ActionClick implements View.OnClickListener {
    public final LauncherActivity activity;
    public final Runnable onUnlock;
    public final byte kind;

    public ActionClick(LauncherActivity activity, Runnable onUnlock, byte kind) {
        this.activity = activity;
        this.onUnlock = onUnlock;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 1 behaves as unlock; onUnlock is handed on for the dialog to run
        // after a redeemed code.
        UnlockDialog.showUnlockDialog(activity, null, kind == 1, onUnlock, null);
    }
}
