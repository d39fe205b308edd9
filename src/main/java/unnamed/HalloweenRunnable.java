/*
 * Re-posts itself every 10 ms, raising the live TV progress bar by one, then hides the bar and
 * refreshes the date label.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ui.HalloweenActivity;

/** Kind 1: runs the Halloween home's live TV progress bar to full after the download, then restores the section. */
public final class HalloweenRunnable implements Runnable {
    public final HalloweenActivity activity;
    public final byte kind;

    public HalloweenRunnable(HalloweenActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        HalloweenActivity a = activity;
        if (a.isFinishing()) return;
        // Increments before checking, so every run advances the bar, even one that starts at 99.
        a.liveProgressBar.setProgress(++a.liveCounter);
        if (a.liveCounter < 100) {
            // From 0 the bar reaches 100 after 100 runs, about one second.
            a.liveHandler.postDelayed(this, 10);
            return;
        }
        a.liveProgressBar.setVisibility(View.GONE);
        // Reads the stored "date_tv" flag from the session and hands it to updateDateLabel
        // together with the key.
        a.updateDateLabel(StringUtils.getBoolean(a.session, "date_tv"), "date_tv", Boolean.TRUE);
    }
}
