/*
 * Runs posted jobs for the guide grid, with kind choosing the job. Each job first checks that the
 * activity is not finishing. Focus, retry, number-jump and redraw jobs act on the category list,
 * the pending sets, the digit buffer and the grid. Every path that changes the grid ends by
 * updating the focused programme and the info text, then invalidating it.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * The guide grid's posted jobs. Kind 1: focuses the chosen category in the opened panel; 2: drops
 * failed programme loads so they are asked again; 3: jumps to the typed channel number; 4: redraws
 * the grid once loaded programmes arrive.
 */
public final class LoadProgramsTask implements Runnable {
    public final EPGGridActivity activity;
    public final byte kind;

    public LoadProgramsTask(EPGGridActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        EPGGridActivity a = activity;
        if (a.isFinishing()) return;
        switch (kind) {
            case 1: {
                // A negative selection such as -1 is clamped to 0 so scrolling and lookup use a
                // valid position.
                int position = Math.max(0, a.selectedIndex);
                a.catList.scrollToPosition(position);
                // The row may not be laid out yet even after scrolling; then the list itself takes
                // focus.
                View row = a.catList.getLayoutManager() == null ? null : a.catList.getLayoutManager().findViewByPosition(position);
                if (row != null) row.requestFocus();
                else a.catList.requestFocus();
                return;
            }
            case 2:
                // Channels whose load failed stay pending until now; the redraw asks for them again.
                a.pendingSet.removeIf(id -> !a.pendingMap.containsKey(id));
                redraw(a);
                return;
            // The buffer is read and cleared in one step, so the next digit starts a new number
            // even if this one matches nothing.
            case 3: {
                String number = a.digitBuffer.toString();
                a.digitBuffer.setLength(0);
                a.digitsText.setVisibility(View.GONE);
                for (int i = 0; i < a.epgGrid.channels.size(); i++) {
                    // A linear search; the first channel with an equal number becomes selected,
                    // and no match leaves the selection as it was.
                    if (number.equals(((ItemChannel) a.epgGrid.channels.get(i)).getNum())) {
                        a.epgGrid.selectedChannel = i;
                        a.epgGrid.updateFocusedProgram();
                        a.epgGrid.updateInfoText();
                        a.epgGrid.invalidate();
                        return;
                    }
                }
                return;
            }
            // Kind 4 and any other kind not listed also redraw.
            default:
                redraw(a);
        }
    }

    private static void redraw(EPGGridActivity a) {
        a.epgGrid.updateFocusedProgram();
        a.epgGrid.updateInfoText();
        a.epgGrid.invalidate();
    }
}
