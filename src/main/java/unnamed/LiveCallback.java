package unnamed;

import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemChannel;

/**
 * The live page's answers, by kind. 0: after the interstitial, plays the tapped channel. 1: a
 * category tap opens that category. 2: the adult category, once unlocked, loads. 3 and 4: a
 * channel tap goes through the interstitial first.
 */
public final class LiveCallback implements ItemClickListener, InterAdListener, UnlockCallback, ChannelClickHandler {
    public final LiveFragment fragment;
    public final byte kind;

    public LiveCallback(LiveFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 1) {
            fragment.selectedCategoryIndex = position;
            fragment.openCategory();
        } else {
            fragment.categoryAdapter.showInterstitialAd(position, "");
        }
    }

    @Override
    public void onClick(int position, String type) {
        if (position >= 0 && position < fragment.liveItems.size()) {
            new ChannelPlayerLauncher(fragment.F(), fragment.liveItems, position).run();
        }
    }

    @Override
    public void onUnlocked(int position) {
        new ResetRunnable(fragment, (byte) 0).run();
    }

    @Override
    public void openChannel(ItemChannel channel) {
        onItemClick(fragment.liveItems.indexOf(channel));
    }

    @Override
    public void handleClick(ItemChannel channel, PostAction action) {
        ContentLockHelper.runIfUnlocked(fragment.F(), 1, channel.getCatId(), channel.getStreamID(), channel.getName(), action);
    }
}
