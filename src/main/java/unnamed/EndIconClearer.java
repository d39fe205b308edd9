/*
 * Clears the end icon's long-click handling on tearDown when kind is 0. The layout's stored
 * listener, the end icon button's listener and the FeatureFlags call all receive null. Other kinds
 * do nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconClearer extends IconDelegate {
    public final byte kind;

    public EndIconClearer(EndIconLayout endIconLayout, byte b) {
        super(endIconLayout);
        this.kind = b;
    }

    @Override
    public final void tearDown() {
        switch (this.kind) {
            case 0:
                EndIconLayout endIconLayout = this.layout;
                endIconLayout.longClickListener = null;
                CheckableImageButton checkableImageButton = endIconLayout.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                FeatureFlags.setLongClickListener(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
