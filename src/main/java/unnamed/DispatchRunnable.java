/*
 * Packs one deferred action into a Runnable: the kind byte picks a branch in run, target is cast
 * to that branch's owner type, and index is the single int handed on, such as an audio-focus code,
 * a queue message value, a renderer slot, a category position or a number for an error message.
 * Branches 0 to 8 each expect one owner type, and any other kind falls through to the series
 * screen, so the kind given must match the runtime class of the target or the cast throws. Each
 * run reads only its own three final fields.
 */
package unnamed;

import android.os.Looper;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.item.ItemCat;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final int index;

    /**
     * General constructor; type selects the branch in run and must agree with the runtime class of
     * argument.
     */
    public DispatchRunnable(Object argument, int value, byte type) {
        kind = type;
        target = argument;
        index = value;
    }

    /**
     * Fixes kind at 3, the renderer branch, so argument must be a PlayerContext; flag is not
     * stored and has no effect on run.
     */
    public DispatchRunnable(PlayerContext argument, int value, boolean flag) {
        kind = 3;
        target = argument;
        index = value;
    }

    @Override
    public final void run() {
        byte mode = kind;
        int value = index;
        int result = 0;
        Object owner = target;
        switch (mode) {
            case 0: {
                ((ActivityHolder) owner).focusListener.onAudioFocusChange(value);
                return;
            }
            case 1: {
                // The body must be a PlayerHost for this cast to succeed; its player's message
                // queue receives the work below.
                RequestBody body = ((RequestWrapper) owner).body;
                MessageQueueHandler queue = ((PlayerHost) body).player.messageQueue;
                MessageTask task = new MessageTask(value);
                // Must be called on the queue's own looper thread
                Checks.checkState(Looper.myLooper() == ((LooperHolder) queue.looperHolder).handler.getLooper());
                // The pending count is raised before the PostAction wrapping the task is enqueued,
                // and value is dispatched only after that enqueue.
                queue.pendingCount++;
                PostAction action = new PostAction(queue, task, (byte) 13);
                queue.enqueue(action);
                Integer state = (Integer) queue.state;
                queue.dispatch(value);
                return;
            }
            case 2: {
                EPGGridActivity activity = (EPGGridActivity) owner;
                int startIndex = EPGGridActivity.START_INDEX;
                // Stays empty if loading throws, so the UI update below still runs, just with no
                // categories.
                ArrayList categories = new ArrayList();

                try {
                    // Loads live categories minus the ids stored under the hidden_live filter, and
                    // reverses them only when the data manager reports reverse order; any failure
                    // is swallowed.
                    categories.addAll(activity.dataManager.getCategories("json_live_cat", "",
                            activity.epgHelper.loadFilterIds("hidden_live")));
                    if (!categories.isEmpty() && activity.dataManager.isReverseOrder()) {
                        Collections.reverse(categories);
                    }
                } catch (Exception e) {
                }

                try {
                    CacheDirHolder cache = activity.epgCache;
                    long now = EPGGridActivity.currentTimeSeconds();
                    File cacheDir = (File) cache.cacheDir;
                    if (cacheDir != null) {
                        File[] files = cacheDir.listFiles();
                        if (files != null) {
                            // Remove cached files older than 13 hours, looking at no more than 2001 files
                            int count = 0;
                            for (File file : files) {
                                if (count++ > 2000) {
                                    break;
                                }
                                // now is in seconds but lastModified is in milliseconds, hence the
                                // conversion after subtracting 46800 s; for now = 100000 the
                                // cutoff is 53,200,000 ms, and any older file is deleted.
                                if (file.lastModified() < (now - 46800L) * 1000L) {
                                    file.delete();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }

                // Hands the list back through the main handler for the UI update; this is posted
                // even when both steps above failed.
                activity.mainHandler.post(new UiUpdateTask(activity, value, categories));
                return;
            }
            case 3: {
                PlayerContext player = (PlayerContext) owner;
                PlaybackEventReporter reporter = player.eventReporter;
                ((Renderer) player.renderers[value].renderer).getTrackType();
                ErrorLog errorLog = new ErrorLog((byte) 20);
                reporter.sendEvent(reporter.getReadingEventTime(), 1033, errorLog);
                return;
            }
            case 4: {
                FilterActivity activity = (FilterActivity) owner;
                int defaultValue = FilterActivity.DEFAULT_VALUE;
                // Empties the current items so the reload starts from an empty list.
                if (!activity.items.isEmpty()) {
                    activity.items.clear();
                }

                // Maps the chosen category to a sort mode, requiring both name and id to match: 1
                // for the favourite entry with id 01, 2 for recently with 02, 3 for recently added
                // with 03, and 0 for any other category.
                if (((ItemCat) activity.categories.get(value)).getName().equals(activity.getString(R.string.favourite))
                        && ((ItemCat) activity.categories.get(value)).getId().equals("01")) {
                    result = 1;
                } else if (((ItemCat) activity.categories.get(value)).getName().equals(activity.getString(R.string.recently))
                        && ((ItemCat) activity.categories.get(value)).getId().equals("02")) {
                    result = 2;
                } else if (((ItemCat) activity.categories.get(value)).getName().equals(activity.getString(R.string.recently_add))
                        && ((ItemCat) activity.categories.get(value)).getId().equals("03")) {
                    result = 3;
                }

                activity.sortOrder = (byte) result;
                // Clears the selection, refresh and loaded flags and resets paging to page 1, so
                // loadCategories starts over from the first page.
                Boolean disabled = Boolean.valueOf(false);
                activity.categorySelected = disabled;
                activity.isRefreshing = disabled;
                activity.isLoaded = disabled;
                activity.pageNumber = 1;
                activity.loadCategories();
                return;
            }
            case 5: {
                LiveFragment fragment = (LiveFragment) owner;
                // Skips the ad call when the fragment is no longer attached to an activity.
                if (fragment.isAdded()) {
                    fragment.categoryAdapter.showInterstitialAd(value, "");
                }
                return;
            }
            case 6: {
                LiveTvActivity activity = (LiveTvActivity) owner;
                int defaultIndex = LiveTvActivity.DEFAULT_INDEX;
                activity.channelMenu.showInterstitialAd(value, "");
                return;
            }
            case 7: {
                MovieActivity activity = (MovieActivity) owner;
                int zeroIndex = MovieActivity.ZERO_INDEX;
                activity.pageLoader.showInterstitialAd(value, "");
                return;
            }
            case 8: {
                OpenVPNActivity activity = (OpenVPNActivity) owner;
                int defaultCode = OpenVPNActivity.defaultCode;
                Boolean isError = Boolean.valueOf(true);
                // value fills the format argument of the download-failure message, which is shown
                // as an error toast.
                String message = activity.getString(R.string.err_vpn_download_failed, value);
                Toasty.makeText(activity, isError, message, 0);
                return;
            }
            // Every kind outside 0 to 8 lands here, so target must then be a SeriesActivity.
            default: {
                SeriesActivity activity = (SeriesActivity) owner;
                int defaultIndex = SeriesActivity.DEFAULT_INDEX;
                activity.seriesAdapter.showInterstitialAd(value, "");
                return;
            }
        }
    }
}
