/*
 * Acts only after each edit, dispatching on kind to the host screen. Kinds 0 and 3 rebuild the
 * host's list in place from a snapshot taken on the first edit, then refresh the adapter and the
 * empty state. Kinds 2, 4, 5 and 6 cancel the pending search and post a new one 500 ms later, so a
 * burst of typing triggers one search. Any other kind, 1 included, resets the unlock dialog. The
 * host must be the class its kind expects, or the cast fails.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Locale;

import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemVideo;

/**
 * Watches a filter or search box; kind picks the screen. Kinds 0 and 3 filter their list in place,
 * kinds 2, 4, 5 and 6 restart a delayed reload so only the last keystroke of a burst loads, and
 * kind 7 drops the unlock dialog's pending confirm and status once the code is edited.
 */
public final class FilterTextWatcher implements TextWatcher {
    private static final long DELAY_MS = 500L;
    public final Object host;
    public final byte kind;
    // Kinds 0 and 3: the full list, taken at the first change.
    private ArrayList all;
    // Kind 2: the posted filter run.
    private Runnable pending;

    public FilterTextWatcher(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        switch (kind) {
            case 0: {
                CatchUpLiveActivity act = (CatchUpLiveActivity) host;
                filter(act.items, text);
                act.dataRequest.refresh();
                act.updateEmptyState();
                return;
            }
            case 2: {
                LiveTvActivity act = (LiveTvActivity) host;
                // Only kind 2 keeps its own runnable, because each run carries the trimmed text of
                // its keystroke; removing the previous run means only the latest text gets
                // searched.
                if (pending != null) {
                    act.mainHandler.removeCallbacks(pending);
                }
                pending = new TaskRunnable2(this, text.trim(), (byte) 24);
                act.mainHandler.postDelayed(pending, DELAY_MS);
                return;
            }
            case 3: {
                LocalStorageActivity act = (LocalStorageActivity) host;
                filter(act.videos, text);
                act.adapter.refresh();
                act.updateEmptyState();
                return;
            }
            case 4: {
                MovieActivity act = (MovieActivity) host;
                // While the host's ignoreTextChange flag is set, edits start no search and leave
                // any pending search in place.
                if (act.ignoreTextChange) {
                    return;
                }
                act.mainHandler.removeCallbacks(act.searchRunnable);
                act.mainHandler.postDelayed(act.searchRunnable, DELAY_MS);
                return;
            }
            case 5: {
                SearchActivity act = (SearchActivity) host;
                act.mainHandler.removeCallbacks(act.searchRunnable);
                act.mainHandler.postDelayed(act.searchRunnable, DELAY_MS);
                return;
            }
            case 6: {
                SeriesActivity act = (SeriesActivity) host;
                // While the filter is being cleared, edits neither cancel nor reschedule the
                // pending filter run.
                if (act.isClearingFilter) {
                    return;
                }
                act.handler.removeCallbacks(act.filterRunnable);
                act.handler.postDelayed(act.filterRunnable, DELAY_MS);
                return;
            }
            default: {
                UnlockDialog dialog = (UnlockDialog) host;
                // Editing the code drops any confirmation in progress and clears the status text.
                dialog.resetSubmit();
                dialog.showStatus(null);
            }
        }
    }

    /** Keeps in items only the entries whose name contains text, ignoring case. */
    private void filter(ArrayList items, String text) {
        // The list as it stood at the first edit is the base for every later filter, so entries
        // the host adds to its list afterwards are not part of it.
        if (all == null) {
            all = new ArrayList(items);
        }
        String query = text.trim().toLowerCase(Locale.ROOT);
        items.clear();
        for (Object item : all) {
            // Entries that are not ItemChannel are treated as ItemVideo. With query "news", "World
            // NEWS" matches because both sides are lower-cased, and a null name never matches a
            // non-empty query.
            String name = item instanceof ItemChannel ? ((ItemChannel) item).getName() : ((ItemVideo) item).getTitle();
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                items.add(item);
            }
        }
    }
}
