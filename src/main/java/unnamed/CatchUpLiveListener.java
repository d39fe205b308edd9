/*
 * Handles taps on catch-up channels. Each tap first goes through the interstitial ad, and onClick
 * then opens that channel's archive screen.
 */
package unnamed;

import android.content.Intent;

import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemChannel;

public final class CatchUpLiveListener implements IntListener, InterAdListener {

    public final CatchUpLiveActivity activity;

    public CatchUpLiveListener(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    /** A channel row: the interstitial may show first, then onClick opens its archive. */
    @Override
    public void onSelected(int index) {
        // The index is handed on to the ad flow together with an empty type.
        activity.adapter.showInterstitialAd(index, "");
    }

    @Override
    public void onClick(int position, String type) {
        // The position must index activity.items, and the element there must be an ItemChannel.
        // type is ignored.
        ItemChannel channel = (ItemChannel) activity.items.get(position);
        Intent intent = new Intent(activity, CatchUpEpgActivity.class);
        // The archive screen gets the stream id, name and icon, so it does not have to look the
        // channel up again.
        intent.putExtra("stream_id", channel.getStreamID());
        intent.putExtra("stream_name", channel.getName());
        intent.putExtra("stream_icon", channel.getStreamIcon());
        activity.startActivity(intent);
    }
}
