/*
 * Runs one main-thread step picked by kind and casts target to the type that step expects. Any
 * kind other than 1, 7 and 9 takes the last branch.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lantevik.streambox.activity.ui.VUIActivity;

/**
 * Main-thread steps: 1 shows the player stats overlay, 7 polls the access state while an unlock
 * purchase may be under way, 9 offers the update found by a manual check, 11 shows the home
 * screen's start-up dialog.
 */
public final class UiTaskRunner implements Runnable {
    public final Object target;
    public final byte kind;

    public UiTaskRunner(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((PlayerStatsOverlay) target).setOverlayEnabled(true);
                return;
            case 7: {
                UnlockDialog d = (UnlockDialog) target;
                // Polling stops with the dialog or at the deadline set by openBuyLink.
                if (d.finished || d.isGone() || android.os.SystemClock.elapsedRealtime() > d.lastCheckTime) return;
                // Each pass checks the connection with an empty callback, then re-posts this same
                // runner on the dialog's handler 10000 ms later. Polling repeats until one of the
                // conditions above stops it.
                d.checkConnection(() -> { });
                d.handler.postDelayed(this, 10000L);
                return;
            }
            case 9: {
                // The activity is held weakly. Once it has been collected, get returns null and
                // nothing is shown.
                Activity activity = (Activity) ((WeakReference) target).get();
                if (activity != null && !activity.isFinishing()) UpdateChecker.showUpdateOfferIfDue(activity);
                return;
            }
            default: {
                VUIActivity activity = (VUIActivity) target;
                if (!activity.isFinishing()) DialogHelper.showPopupAds(activity);
            }
        }
    }
}
