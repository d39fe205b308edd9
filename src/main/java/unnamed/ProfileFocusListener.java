/*
 * Toggles the hint on focus changes only when the adapter's showNumOrTv flag is set and the row
 * layout has a hint view.
 */
package unnamed;

import android.view.View;

/** On a TV box the hold-to-delete hint shows only while the delete area has focus. */
public final class ProfileFocusListener implements View.OnFocusChangeListener {
    public final ChannelAdapter3 adapter;
    public final ProfileViewHolder holder;

    public ProfileFocusListener(ChannelAdapter3 adapter, ProfileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (adapter.showNumOrTv && holder.hintView != null) {
            // INVISIBLE keeps the hint's space, so the row does not shift as focus moves.
            holder.hintView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
