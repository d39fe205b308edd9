/*
 * Handles taps and results for the live TV screen, with kind choosing the behaviour. Category taps
 * change the selection only when it differs. Channel taps are bounds-checked and then pass through
 * the content lock before dispatch. After an unlock, loadingCats is cleared and follow-up work is
 * posted to the main handler. A filter screen's OK result either plays the returned channel from
 * the cached live catalogue or recreates the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;

import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemChannel;

/**
 * The live list's listeners. Kind 0: a category tap; 1: the parental unlock of a category; 3: a
 * channel tap; 4: the adapter's click handler; 5: the adapter's link back to the screen; 6: the
 * filter screens' result; 7: the channel opens once the interstitial is done.
 */
public final class LiveTvCallback implements ItemClickListener, UnlockCallback, ChannelClickHandler, ActivityResultListener, InterAdListener {
    public final LiveTvActivity activity;
    public final byte kind;

    public LiveTvCallback(LiveTvActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        LiveTvActivity a = activity;
        if (kind == 0) {
            // Tapping the already selected category does nothing, so the list is not reloaded.
            if (a.selectedCat != position) a.selectCategory(position);
            return;
        }
        // Out-of-range positions are dropped before indexing channels.
        if (position < 0 || position >= a.channels.size()) return;
        ItemChannel channel = (ItemChannel) a.channels.get(position);
        // The DispatchRunnable with this position runs only if the lock check allows the channel's
        // category.
        ContentLockHelper.runIfUnlocked(a, 1, channel.getCatId(), channel.getStreamID(), channel.getName(),
                new DispatchRunnable(a, position, (byte) 6));
    }

    @Override
    public void onUnlocked(int position) {
        // Cleared here, before the posted work runs on the main handler, not inside it.
        activity.loadingCats = false;
        activity.mainHandler.post(new PostedRunnable(activity, (byte) 0));
    }

    @Override
    public void openChannel(ItemChannel channel) {
        // Same lock check as a tap, but the follow-up carries the channel object instead of a
        // position.
        ContentLockHelper.runIfUnlocked(activity, 1, channel.getCatId(), channel.getStreamID(), channel.getName(),
                new TaskRunnable2(activity, channel, (byte) 23));
    }

    @Override
    public void handleClick(ItemChannel channel, PostAction action) {
        ContentLockHelper.runIfUnlocked(activity, 1, channel.getCatId(), channel.getStreamID(), channel.getName(), action);
    }

    @Override
    public void onActivityResult(Object result) {
        // A filter grid answers RESULT_OK with the tapped channel, which plays; other filter
        // screens that changed something answer RESULT_OK alone: the list is rebuilt.
        ActivityResult r = (ActivityResult) result;
        // Example: RESULT_CANCELED does nothing. RESULT_OK with a stream_id found in the catalogue
        // plays it. RESULT_OK with no id, or an id not found, recreates the activity.
        if (r.getResultCode() == Activity.RESULT_OK && !playReturned(activity, r.getData(), "playlist".equals(activity.pageType))) {
            activity.recreate();
        }
    }

    /** Plays the channel a filter grid returned (its stream_id) from the catalogue; false when there is none. */
    public static boolean playReturned(Activity a, Intent data, boolean playlist) {
        // A null intent or a missing extra leaves id null, so the loop never runs and the result
        // is false.
        String id = data == null ? null : data.getStringExtra("stream_id");
        // The playlist flag chooses which cached live list is searched.
        ArrayList<ItemChannel> list = new CachePolicy(a).getLive(playlist);
        for (int i = 0; id != null && i < list.size(); i++) {
            // The first channel with an equal stream id starts the player with the whole list
            // positioned there.
            if (id.equals(list.get(i).getStreamID())) {
                new ChannelPlayerLauncher(a, list, i).run();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(int position, String type) {
        // Opens the player at the given position in the current channel list; the type argument is
        // not used.
        activity.openPlayer(position, activity.channels);
    }
}
