/*
 * One listener class serves three actions on a LiveFragment, picked by the mode byte. Mode 0 hides
 * the category list and 1 shows it. Any other value hides the list and reloads the data.
 */
package unnamed;

import android.view.View;

public final class VisibilityClickListener
implements View.OnClickListener {
    public final byte mode;
    public final LiveFragment target;

    /**
     * The fragment comes first and the mode second, the reverse of the field order.
     */
    public VisibilityClickListener(LiveFragment liveFragment, byte b) {
        this.mode = b;
        this.target = liveFragment;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        LiveFragment liveFragment = this.target;
        switch (mode) {
            case 0: {
                liveFragment.categoryListLayout.setVisibility(View.GONE);
                break;
            }
            case 1: {
                liveFragment.categoryListLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Every mode other than 0 and 1 lands here, so any unexpected value also triggers a
            // full reload.
            default: {
                liveFragment.categoryListLayout.setVisibility(View.GONE);
                // Clearing the stored date makes loadData download the lists again.
                liveFragment.preferenceManager.clearString("date_tv");
                liveFragment.loadData();
            }
        }
    }
}
