/*
 * Handles only the menu key's down event, and the && order keeps the dialog from opening on
 * key-up. The key is consumed only when showRemoveDialog returns true; otherwise it passes on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Remote keys on a series card (kind 3): the menu key acts as a long press. */
public final class KeyDispatcher implements View.OnKeyListener {
    public final SeriesAdapter adapter;
    public final SeriesViewHolder holder;
    public final byte kind;

    public KeyDispatcher(SeriesAdapter adapter, SeriesViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN
                && adapter.showRemoveDialog(holder);
    }
}
