/*
 * Shows a channel's fetched listings on the one-channel guide screen, hiding its progress bar
 * first.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import lantevik.streambox.activity.EPGOneActivity;

/** Receives the listings of the channel whose logo section was just added. */
public final class ChannelLogoCallback implements EpgCallback {
    public final EPGOneActivity activity;

    public ChannelLogoCallback(EPGOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(ArrayList epgList) {
        // A result that arrives after the screen has started closing is dropped.
        if (activity.isFinishing()) return;
        activity.progressBar.setVisibility(View.GONE);
        activity.showEpgList(epgList);
    }
}
