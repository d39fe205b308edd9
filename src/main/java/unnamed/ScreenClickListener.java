/*
 * One click handler per layout button, each built with its own kind, which it passes to the
 * listener.
 */
package unnamed;

import android.view.View;

/** One of the five layouts of the screen dialog; kind is the layout picked. */
public final class ScreenClickListener implements View.OnClickListener {
    public final ScreenSelectListener callback;
    public final byte kind;

    public ScreenClickListener(ScreenSelectListener callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The current dialog is dismissed before the callback runs, so the listener never acts
        // while the picker is still showing.
        DialogHelper.dismissCurrentDialog();
        callback.onScreenSelected(kind);
    }
}
