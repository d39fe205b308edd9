/*
 * Runs after a delay from the Christmas home screen, so it first checks that the activity is not
 * finishing. Kind 0 updates the snowfall, and any other kind shows the popup ads.
 */
package unnamed;

import lantevik.streambox.activity.ui.ChristmasActivity;

/** Shortly after the Christmas home opens: kind 0 starts the snowfall, kind 1 shows the popup ad. */
public final class DelayedHomeTask implements Runnable {
    public final ChristmasActivity activity;
    public final byte kind;

    public DelayedHomeTask(ChristmasActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) return;
        if (kind == 0) activity.updateSnowfall();
        else DialogHelper.showPopupAds(activity);
    }
}
