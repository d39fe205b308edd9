/*
 * Every click calls the helper's toggleVisibility, whatever the kind, so a tap shows hidden
 * controls or hides shown ones.
 */
package unnamed;

import android.view.View;

/** A tap on the overlay (kind 0) or on the controls (kind 1) shows or hides the controls. */
public final class FadeToggleClickListener implements View.OnClickListener {
    public final ControlsFadeHelper helper;
    public final byte kind;

    public FadeToggleClickListener(ControlsFadeHelper helper, byte kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        helper.toggleVisibility();
    }
}
