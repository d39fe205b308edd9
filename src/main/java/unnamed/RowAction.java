/*
 * Turns a click into a step of one: kind 1 steps by -1, and every other kind, 0 and 2 included,
 * steps by +1.
 */
package unnamed;

import android.view.View;

/** A click on a subtitle panel row (kind 0) or its next button (2) steps forward; its prev button (1) steps back. */
public final class RowAction implements View.OnClickListener {
    public final StepAction action;
    public final byte kind;

    public RowAction(StepAction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        action.step(kind == 1 ? -1 : 1);
    }
}
