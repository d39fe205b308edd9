/*
 * Turns touch gestures on the EPG grid into changes of the grid's state. Drags move the vertical
 * scroll offset and shift the grid's start time. Taps select a channel row and program, and long
 * presses toggle a channel's favourite status. Every handler writes directly into public fields of
 * the shared EpgGridView and then calls invalidate so the grid redraws. onDown clears the
 * horizontal carry before each gesture. A second tap on the cell that is already selected opens
 * the program dialog through the owning activity.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.utils.epg.EpgGridView;

/**
 * Handles scroll, tap and long-press gestures on the EPG grid.
 */
public final class EpgGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final EpgGridView gridView;

    /**
     * Fractional milliseconds of horizontal drag that have not been applied yet. For example, at
     * 0.003 px/ms a 1 px drag gives 333.33 ms: 333 is applied and 0.33 carries over to the next
     * scroll event.
     */
    public float pendingScroll = 0f;

    public EpgGestureListener(EpgGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true lets the detector deliver the scroll, tap and long-press events that
        // follow. Clearing the carry keeps a leftover fraction from an earlier drag out of this
        // one.
        pendingScroll = 0f;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        final EpgGridView g = this.gridView;

        // Vertical scroll
        g.scrollOffset += distanceY;
        g.clampScroll();

        // Horizontal scroll
        float ppm = g.pixelsPerMs();
        // The shift is skipped when the scale is not positive, because dividing by it would give
        // an infinite or undefined shift.
        if (ppm > 0f) {
            pendingScroll += distanceX / ppm;
            long shift = (long) pendingScroll;
            if (shift != 0L) {
                pendingScroll -= shift;
                g.gridStartTime = EpgTimeUtils.clampStartTime(
                        g.gridStartTime + shift, System.currentTimeMillis() / 1000L, g.timeZone);
            }
        }
        g.invalidate();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        final EpgGridView g = this.gridView;
        // Row index from the tap position. For example, with header 60, scroll 200, row height 80
        // and y 100, the row is (40 + 200) / 80 = 3. A tap on the header can still give a valid
        // row here, which is why the y check below is needed.
        int channel = (int) ((e.getY() - g.headerHeight + g.scrollOffset) / g.rowHeight);

        // Taps on the header or outside the rows are not handled
        if (e.getY() < g.headerHeight || channel < 0 || channel >= g.channels.size()) {
            return false;
        }

        // Determine which time position was tapped
        long tappedTime;
        // No time lies under the finger in the channel column, so the current focus time is used,
        // clamped so it is never earlier than the grid start.
        if (e.getX() < g.channelColumnWidth) {
            tappedTime = Math.max(g.focusTime, g.gridStartTime);
        } else {
            tappedTime = g.gridStartTime + (long) ((e.getX() - g.channelColumnWidth) / Math.max(0.0001f, g.pixelsPerMs()));
        }

        List list = g.getPrograms(channel);
        int program = -1;
        if (e.getX() < g.channelColumnWidth) {
            if (list != null) {
                program = EpgTimeUtils.findProgramIndex(tappedTime, list);
            }
        } else if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                EpgProgram candidate = (EpgProgram) list.get(index);
                // Programs cover a half-open interval, so a time exactly on a boundary selects the
                // later program. When no program covers the time, program stays -1.
                if (candidate.startTime <= tappedTime && tappedTime < candidate.endTime) {
                    program = index;
                    break;
                }
            }
        }

        // A second tap on the already selected cell notifies the listener
        boolean alreadySelected = channel == g.selectedChannel && program == g.selectedProgram;

        // alreadySelected must be computed before these fields are overwritten, or a second tap
        // could never be recognised.
        g.selectedChannel = channel;
        g.selectedProgram = program;
        // Focus moves to the start of the chosen program, clamped to the visible start; with no
        // program it stays at the tapped time.
        g.focusTime = (program >= 0 && list != null)
                ? Math.max(((EpgProgram) list.get(program)).startTime, g.gridStartTime)
                : tappedTime;

        g.invalidate();
        g.updateInfoText();

        if (alreadySelected && g.listener != null) {
            ((EPGGridActivity) g.listener).showProgramDialog(g.selectedChannel, g.getFocusedProgram());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        final EpgGridView g = this.gridView;
        int channel = (int) ((e.getY() - g.headerHeight + g.scrollOffset) / g.rowHeight);
        // Uses the same row calculation as a tap. A long press acts only when a listener is
        // attached, and updateFocusedProgram picks the program for the new row.
        if (e.getY() >= g.headerHeight && channel >= 0 && channel < g.channels.size() && g.listener != null) {
            g.selectedChannel = channel;
            g.updateFocusedProgram();
            g.invalidate();
            ((EPGGridActivity) g.listener).toggleFavorite(channel);
        }
    }
}
