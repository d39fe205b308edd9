package unnamed;

import android.view.View;

public final class VisibilityClickListener
implements View.OnClickListener {
    public final byte mode;
    public final LiveFragment target;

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
                liveFragment.toggledView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                liveFragment.toggledView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                liveFragment.dismissibleView.setVisibility(View.GONE);
                liveFragment.afterDismiss();
            }
        }
    }
}
