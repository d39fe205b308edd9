/*
 * Steps the subtitle delay on a long press through the controller, passing true to adjustDelay
 * where a click passes false, then refreshes the panel labels.
 */
package unnamed;

import android.view.View;

/** A long press on the timing prev (kind 0) or next (1) button steps the delay by 500 ms. */
public final class TimingLongClickListener implements View.OnLongClickListener {
    public final SubtitleTrackPanel panel;
    public final SubtitleDelayController controller;
    public final byte kind;

    public TimingLongClickListener(SubtitleTrackPanel panel, SubtitleDelayController controller, byte kind) {
        this.panel = panel;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        controller.adjustDelay(kind == 0 ? -1 : 1, true);
        panel.refreshLabels();
        // Returning true consumes the press, so the view does not also fire its click listener and
        // step a second time.
        return true;
    }
}
