/*
 * One listener that serves both view clicks and DialogInterface buttons; the target's type and the
 * kind decide the action.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import lantevik.streambox.activity.ExoPlayerActivity;

/**
 * Close buttons of the app's dialogs. Without a target, kinds 16 and 17 pick the filter order
 * (newest first, oldest first) and every other kind closes DialogHelper's dialog. With a target:
 * the licence notice (kinds 0, 1) closes its activity, and the player's renew prompt (kind 1)
 * goes to renewal.
 */
public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public DialogClickListener(byte kind) {
        this(null, kind);
    }

    public DialogClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A View target finishes the activity it lives in. A view whose context is not an
        // Activity, such as a wrapped context, does nothing.
        if (target instanceof View) {
            if (((View) target).getContext() instanceof Activity) {
                ((Activity) ((View) target).getContext()).finish();
            }
            return;
        }
        if (kind == 16 || kind == 17) {
            // Kind 16 sets filterOrder to true and kind 17 to false; the dialog stays open.
            DialogHelper.filterOrder = kind == 16;
            return;
        }
        DialogHelper.dismissCurrentDialog();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog closes first. A player target then receives a kind-25 control click with a
        // null view.
        if (target instanceof ExoPlayerActivity) {
            new PlayerControlClickListener((ExoPlayerActivity) target, (byte) 25).onClick(null);
        }
    }
}
