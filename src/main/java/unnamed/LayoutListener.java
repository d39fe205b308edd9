package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.HelpActivity;

/** The live player's "get help" pill shows whenever the reset button below which it sits is visible (and support is reachable). */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExoPlayerLiveActivity activity;

    public LayoutListener(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View help = activity.helpButton;
        View reset = activity.resetButton;
        if (help == null || reset == null) return;
        int visibility = reset.getVisibility() == View.VISIBLE && HelpActivity.isSupportContactAvailable(activity)
                ? View.VISIBLE : View.GONE;
        if (help.getVisibility() != visibility) help.setVisibility(visibility);
    }
}
