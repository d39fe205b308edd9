/*
 * Consumes both the down and up events of left and right so focus does not move, but steps only on
 * down: left steps -1 and right steps +1. Other keys pass on unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Kind 1: d-pad left and right on a subtitle panel row step its setting back and forth. */
public final class KeyHandler implements View.OnKeyListener {
    public final StepAction action;
    public final byte kind;

    public KeyHandler(StepAction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) action.step(keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
        return true;
    }
}
