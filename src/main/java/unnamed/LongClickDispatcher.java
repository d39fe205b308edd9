/*
 * Forwards a long press on a series card to its adapter, together with the card's holder so the
 * adapter knows which series was pressed.
 */
package unnamed;

import android.view.View;

/** Long press on a series card (kind 5): asks to remove it from continue watching. */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final SeriesAdapter adapter;
    public final SeriesViewHolder holder;
    public final byte kind;

    public LongClickDispatcher(SeriesAdapter adapter, SeriesViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The adapter's return value is passed straight back, so the adapter decides whether the
        // press counts as consumed.
        return adapter.showRemoveDialog(holder);
    }
}
