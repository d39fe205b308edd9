/*
 * One long-click handler with two roles, chosen by constructor. One role holds a One UI activity
 * with kind 0 to 2. The other holds a guide entry with a time offset and uses kind -1 as its
 * marker. The guide role walks up to the hosting activity, finds the entry's channel in
 * EpgListAdapter.CACHE and toggles a reminder through ReminderManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.nemosofts.utils.EncrypterUtils;

import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpg;

/**
 * Holding a One UI home tile downloads that catalogue again (0 live, 1 movies, 2 series). Holding
 * an upcoming programme of a guide list sets or clears its reminder.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object target;
    public final byte kind;
    public final long offset;

    public LongClickHandler(OneUIActivity activity, byte kind) {
        this.target = activity;
        this.kind = kind;
        this.offset = 0;
    }

    public LongClickHandler(ItemEpg epg, long offset) {
        this.target = epg;
        // onLongClick tests kind >= 0 to tell the two roles apart, so -1 must stay negative.
        this.kind = -1;
        this.offset = offset;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (kind >= 0) {
            OneUIActivity a = (OneUIActivity) target;
            // A download already running is not started twice.
            if (AppState.isBusy.get()) return true;
            if (kind == 0) a.fetchLiveData();
            else if (kind == 1) a.fetchMoviesData();
            else a.fetchSeriesData();
            // The press is consumed even when a download is already running, so no other
            // long-press action fires.
            return true;
        }
        ItemEpg epg = (ItemEpg) target;
        Context context = view.getContext();
        // A view's context may be a wrapper such as a themed context. Unwrapping stops at the
        // first Activity or at a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Object[] pack = (Object[]) EpgListAdapter.CACHE.get(epg);
        // Timestamps are shifted by offset and compared in seconds against the current time, so
        // only programmes that have not yet begun can get a reminder.
        long start = EpgListAdapter.adjustTimestamp(epg.getStartTimestamp(), offset);
        // The press is left unconsumed when no activity is found, the entry has no cached pack,
        // the programme has already started, or reminders are off.
        if (!(context instanceof Activity) || pack == null || start <= System.currentTimeMillis() / 1000L
                || !ReminderManager.isRemindersEnabled(context)) {
            return false;
        }
        // pack[0] must be the entry's ItemChannel. The title is stored Base64-encoded and is
        // decoded here.
        ReminderManager.toggleReminder((Activity) context, (ItemChannel) pack[0], EncrypterUtils.decodeBase64(epg.getTitle()),
                start, EpgListAdapter.adjustTimestamp(epg.getStopTimestamp(), offset));
        return true;
    }
}
