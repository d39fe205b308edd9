/*
 * Changes the subtitle delay through the shared controller on a click, then always has the panel
 * refresh its labels so the shown value follows.
 */
package unnamed;

import android.view.View;

/** Subtitle timing: kind 0 steps the delay back 100 ms, 1 forward, 2 (the row) resets it to 0. */
public final class TimingClickListener implements View.OnClickListener {
    public final SubtitleTrackPanel panel;
    public final SubtitleDelayController controller;
    public final byte kind;

    public TimingClickListener(SubtitleTrackPanel panel, SubtitleDelayController controller, byte kind) {
        this.panel = panel;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            // Zeroed before setDelay so no pending step outlives the reset.
            controller.pendingDelay = 0L;
            controller.setDelay(0L, true, true);
        } else {
            // Every kind other than 0 steps forward here.
            controller.adjustDelay(kind == 0 ? -1 : 1, false);
        }
        panel.refreshLabels();
    }
}
