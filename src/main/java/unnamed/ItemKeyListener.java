/*
 * Routes remote-control key presses on a list row to the matching click or long-click handler,
 * chosen by kind. Only key-down events are acted on, and every other action is left to the view.
 * The handler objects are built fresh on each press from owner and item, so this listener keeps no
 * state between presses.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Remote-control keys on a row. Kinds 0-2: the menu key acts as a long press (channel, movie,
 * notification). Kind 4: holding the centre key on a profile's delete button deletes it. Kind 5:
 * left and right step the subtitle delay.
 */
public final class ItemKeyListener implements View.OnKeyListener {
    /**
     * Maps kinds 0, 1 and 2 to the long-click kinds 0, 2 and 3; for example, kind 1 runs
     * ItemLongClickListener kind 2.
     */
    private static final byte[] LONG_PRESS_KINDS = {0, 2, 3};
    public final Object owner;
    public final Object item;
    public final byte kind;

    public ItemKeyListener(Object owner, Object item, byte kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (kind) {
            case 4:
                // Both centre and Enter count, and the handler's return tells the view whether the
                // press was consumed.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.isLongPress()) {
                    return new ProfileLongClickListener((ChannelAdapter3) owner, (ProfileViewHolder) item, (byte) 1).onLongClick(view);
                }
                return false;
            case 5:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Left gives direction 0 and right gives 1; true is returned so focus does not
                    // also move.
                    new TimingClickListener((SubtitleTrackPanel) owner, (SubtitleDelayController) item,
                            (byte) (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? 0 : 1)).onClick(view);
                    return true;
                }
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    return new ItemLongClickListener(owner, item, LONG_PRESS_KINDS[kind]).onLongClick(view);
                }
                return false;
        }
    }
}
