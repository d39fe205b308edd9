/*
 * Holds a SideSheetBehavior as a plain Object, and settle casts it back to set the requested state
 * at once. targetState and pending are open fields kept alongside it.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** A pending settle of a side sheet to targetState, run once the sheet can move. */
public final class SettleTask {
    public final Object sheet;
    public int targetState;
    public boolean pending;

    public SettleTask(SideSheetBehavior<?> sheet) {
        this.sheet = sheet;
    }

    public final void settle(int state) {
        ((SideSheetBehavior<?>) sheet).setState(state);
    }
}
