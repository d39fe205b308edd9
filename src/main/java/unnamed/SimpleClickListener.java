/*
 * Dismisses the dialog held in DialogHelper.currentDialog and clears that field, so a second tap
 * finds null and does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Closes the wallpaper preview: kind 25 is its back button, kind 26 a tap on the picture's
 * surroundings.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final byte kind;

    public SimpleClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (DialogHelper.currentDialog != null) {
            DialogHelper.currentDialog.dismiss();
            DialogHelper.currentDialog = null;
        }
    }
}
