/*
 * Handles taps and callbacks for the live page, with kind choosing the behaviour. Category taps
 * (kind 1) reset the fragment's selection state and restart the stream load. Other kinds route
 * item taps to the category adapter's interstitial. Channel clicks start the player on the
 * fragment's current items. handleClick passes the action through the content lock before it runs.
 * openChannel turns a channel into its position in liveItems and handles it as an item tap.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;

/**
 * The live page's answers, by kind. 0: after the interstitial, plays the tapped channel. 1: a
 * category tap selects that category and loads it from page 1. 2: the adult category, once
 * unlocked, loads. 3 and 4: a channel tap goes through the interstitial first.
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
            ItemCat category = fragment.categories.get(position);
            fragment.selectedCategoryIndex = position;
            fragment.selectedCatId = category.getId();
            fragment.categoryNameText.setText(category.getName());
            // Favourites (01), Recently watched (02) and Recently added (03) stand first: types 1 to 3.
            fragment.selectedCategory = position < 3 ? position + 1 : 0;
            fragment.liveAdapter.select(position);
            fragment.categoryListLayout.setVisibility(View.GONE);
            // The running load is stopped before liveItems is emptied and the adapter refreshed,
            // so the next load starts from an empty list.
            if (fragment.streamLoader != null) fragment.streamLoader.cancel();
            fragment.liveItems.clear();
            if (fragment.streamAdapter != null) fragment.streamAdapter.notifyDataSetChanged();
            // Clears the end-of-list flag so paging can run again for the new category.
            fragment.isOver = Boolean.FALSE;
            new ResetRunnable(fragment, (byte) 1).run();
        } else {
            fragment.categoryAdapter.showInterstitialAd(position, "");
        }
    }

    @Override
    public void onClick(int position, String type) {
        // Positions outside liveItems are ignored rather than passed to the player.
        if (position >= 0 && position < fragment.liveItems.size()) {
            new ChannelPlayerLauncher(fragment.F(), fragment.liveItems, position).run();
        }
    }

    @Override
    public void onUnlocked(int position) {
        // The unlocked position is not used; the reset works from the fragment's own selection.
        new ResetRunnable(fragment, (byte) 0).run();
    }

    @Override
    public void openChannel(ItemChannel channel) {
        // indexOf gives the first equal channel, or -1 when the channel is not in liveItems.
        onItemClick(fragment.liveItems.indexOf(channel));
    }

    @Override
    public void handleClick(ItemChannel channel, PostAction action) {
        // Type 1 plus the channel's category, stream id and name go to the lock check, which
        // decides whether action runs.
        ContentLockHelper.runIfUnlocked(fragment.F(), 1, channel.getCatId(), channel.getStreamID(), channel.getName(), action);
    }
}
