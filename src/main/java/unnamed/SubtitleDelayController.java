/*
 * Shifts subtitle timing on a SubtitleView by a user-set delay, listening to the player it
 * registers with in the constructor. Cue updates arrive through onCues, which wraps them and calls
 * the Cursor2 overload of onTracksChanged. Track, item and position changes clear the queued cues
 * and may reload a subtitle file. setDelay is the single place that resets the queue, renders,
 * starts loads, posts applyDelayTask on the main handler and saves the value. setSubtitlePath
 * restores a saved delay, and adjustDelay steps it from user input.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;

import androidx.media3.common.Tracks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.ui.SubtitleView;

import com.z4iptv.player.R;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Applies a constant subtitle offset to {@link SubtitleView}.
 *
 * <p>Delay semantics
 * <ul>
 *   <li><b>Delay &gt; 0</b>: incoming cue batches are held in a queue together with the
 *       playback position at which they arrived.</li>
 *   <li><b>Delay &lt; 0</b>: requires a resolvable SRT/VTT subtitle URL; the subtitle file is
 *       loaded on a background thread.</li>
 *   <li><b>Delay == 0</b>: queue cleared and cues passed through unchanged.</li>
 * </ul>
 *
 * <p>The delay is clamped to &plusmn;10 s and stored per path in shared preferences.
 */
public final class SubtitleDelayController implements ItemListener, Player.Listener {

    private static final String PREFS_FILE = "z4_player_prefs";
    /**
     * The delay limit in milliseconds; setDelay and adjustDelay clamp to minus and plus this
     * value.
     */
    private static final long MAX_DELAY_MS = 10_000L;

    /** Parsed subtitle files keyed by URL, shared across all controllers. */
    public static final Map parsedSubtitleCache =
            Collections.synchronizedMap(new HashMap<>());

    public OsdListener listener;
    public SubtitleFileResolver subtitleFileResolver;
    /**
     * Parsed cues for currentUrl; set to null while a new load is started.
     */
    public CueIndex currentSubtitle;
    /**
     * The URL for which the current or most recent load was started.
     */
    public String currentUrl;

    public final Context context;
    public final Dialog2 player;
    public final SubtitleView subtitleView;
    public final SettingsSession settings;
    /**
     * Bound to the main looper, so applyDelayTask runs on the UI thread, where the view can be
     * updated.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Queue of {arrivalPos, cues} captured while a positive delay is active. */
    public final RtspListener cueQueues = new RtspListener((byte) 13);

    /**
     * The sign selects the mode: a positive value queues batches, a negative value uses a loaded
     * file, and zero passes cues through.
     */
    public long subDelayMs = 0L;
    /**
     * An empty path means the delay is not tied to a path, and setDelay will not save it.
     */
    public String currentPath = "";

    /** Cue batch rendered whenever the player reports new cues while a delay is active. */
    public List cues = Collections.emptyList();

    /** Cues held by the delay system; reset whenever the queue is cleared. */
    public List pendingCues = Collections.emptyList();
    public boolean paused = false;

    /**
     * Incremented for each load that is started and handed to that load's worker as a token.
     */
    public int loadCount = 0;

    /** Saved negative delay waiting until a subtitle file can be resolved. */
    public long pendingDelay = 0L;

    public final SwitchRunnable applyDelayTask = new SwitchRunnable(this, (byte) 7);

    public SubtitleDelayController(BaseActivity anchorActivity,
                                          Dialog2 playerAuthority,
                                          SubtitleView overlay,
                                          SettingsSession settingsSession) {
        // Only the application context is kept, so the controller holds no reference to the
        // activity.
        this.context = anchorActivity.getApplicationContext();
        this.player = playerAuthority;
        this.subtitleView = overlay;
        this.settings = settingsSession;
        // Registration comes last, so any callback finds all fields assigned.
        playerAuthority.addListener(this);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        clearCues();
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        // Cue updates are routed into the queueing path of the Cursor2 overload.
        onTracksChanged(new Cursor2(cueGroup.presentationTimeUs, cueGroup.cues));
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // A track change is treated as a track-selection change, which may apply a pending delay
        // or reload the file.
        onTrackSelectionsChanged(tracks);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        clearCues();
    }

    @Override
    public void onMediaItemTransition(MediaItemBuilder mediaItem, int reason) {
        clearCues();
    }

    public void setDelay(long ms, boolean notify, boolean fromUser) {
        // A disabled "sub_delay" setting forces 0 before clamping. Example: 12500 becomes 10000,
        // and -15000 becomes -10000.
        long clamped = Math.max(-MAX_DELAY_MS, Math.min(MAX_DELAY_MS, !settings.getConfig().isEnabled("sub_delay") ? 0L : ms));
        // Negative delays work only with a resolvable file. Without one the request falls back to
        // 0, and the later OSD message is suppressed because the needs-file message was shown
        // instead.
        if (clamped < 0 && getSubtitleFilePath() == null) {
            if (notify && listener != null) {
                listener.showMessage(context.getString(R.string.sub_delay_needs_file));
            }
            clamped = 0L;
            notify = false;
        }
        long prev = subDelayMs;
        subDelayMs = clamped;

        // timestamps and cues are parallel deques: each timestamps entry is a one-element long
        // array holding the playback position at which the same-index cue batch arrived.
        ArrayDeque timestamps = (ArrayDeque) cueQueues.timestamps;
        ArrayDeque queuedCues = (ArrayDeque) cueQueues.cues;
        // Every call empties the queue, drops pendingCues and cancels any queued applyDelayTask,
        // so batches captured under the old delay are never handled under the new one.
        timestamps.clear();
        queuedCues.clear();
        pendingCues = Collections.emptyList();
        mainHandler.removeCallbacks(applyDelayTask);

        if (clamped == 0) {
            // Going back to 0 restores the player's current cues at once, and a failing
            // getCurrentCues counts as no cues. If the delay was already 0, nothing is rendered.
            if (prev != 0) {
                List playerCues;
                try {
                    playerCues = player.getCurrentCues().cues;
                } catch (Exception e) {
                    playerCues = Collections.emptyList();
                }
                renderCues(playerCues);
            }
        } else if (clamped > 0) {
            // The view is blanked, then the queue is seeded with the current position and the
            // player's current cues as its first batch.
            cues = Collections.emptyList();
            renderCues(cues);
            long currentPos = player.getCurrentPosition();
            List playerCues;
            try {
                playerCues = player.getCurrentCues().cues;
            } catch (Exception e) {
                playerCues = Collections.emptyList();
            }
            if (queuedCues.size() >= 400) {
                timestamps.pollFirst();
                queuedCues.pollFirst();
            }
            timestamps.addLast(new long[]{currentPos});
            queuedCues.addLast(playerCues);
            mainHandler.post(applyDelayTask);
        } else {
            cues = Collections.emptyList();
            renderCues(cues);
            // A negative delay blanks the view and starts a load of the subtitle file, or reuses a
            // loaded one, before the task is posted.
            loadSubtitles();
            mainHandler.post(applyDelayTask);
        }

        if (notify && listener != null) {
            listener.showMessage(context.getString(R.string.sub_delay_osd,
                    TimeFormat.format(clamped)));
        }
        // Only user changes are saved, under "subdelay_s_" plus currentPath; a fallback to 0 is
        // saved as 0. Preference failures are ignored.
        if (fromUser && !currentPath.isEmpty()) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                prefs.edit().putLong("subdelay_s_" + currentPath, clamped).apply();
            } catch (Exception e) {
            }
        }
    }

    public void clearCues() {
        ((ArrayDeque) cueQueues.timestamps).clear();
        ((ArrayDeque) cueQueues.cues).clear();
        pendingCues = Collections.emptyList();
        // With zero delay the view is left alone; with a delay active it is blanked.
        if (subDelayMs != 0) {
            cues = Collections.emptyList();
            renderCues(cues);
        }
    }

    /**
     * Returns the http(s) URL of the selected SRT/VTT text track, or {@code null} if there is
     * no resolver or it can't be resolved.
     */
    public String getSubtitleFilePath() {
        if (subtitleFileResolver == null) return null;
        try {
            Format format = getSelectedTextFormat();
            if (format == null) return null;
            String mime = SubtitleUtils.getSampleMimeType(format);
            // A track with no sample MIME type still passes; only a known type other than SubRip
            // or WebVTT is rejected.
            if (mime != null
                    && !"application/x-subrip".equals(mime)
                    && !"text/vtt".equals(mime)) {
                // Only SRT and VTT tracks are handled.
                return null;
            }
            String path = subtitleFileResolver.resolve(format);
            if (path == null) return null;
            if (!path.toLowerCase(Locale.ROOT).startsWith("http://")
                    && !path.toLowerCase(Locale.ROOT).startsWith("https://")) return null;
            return path;
        } catch (Exception e) {

            // Any failure while selecting or resolving the track is reported as no file.
            return null;
        }
    }

    @SuppressWarnings("Unchecked")
    public void loadSubtitles() {
        String path = getSubtitleFilePath();
        // The load is skipped when nothing resolves, or when this URL is current and its parsed
        // cues are already set.
        boolean ready = path != null
                && (!path.equals(currentUrl) || currentSubtitle == null);
        if (!ready) {
            return;
        }
        CueIndex cached = (CueIndex) parsedSubtitleCache.get(path);
        // A hit in the static cache shared by all controllers switches to the parsed file
        // synchronously, without a worker.
        if (cached != null) {
            currentUrl = path;
            currentSubtitle = cached;
            return;
        }
        currentSubtitle = null;
        currentUrl = path;
        // currentSubtitle is cleared and currentUrl is set before the worker starts, so the URL
        // check above already sees the new request.
        int myToken = ++loadCount;

        // "Auto-detect codepage" toggle.
        boolean autoDetect = true;
        try {
            // If the setting cannot be read, auto-detection stays on.
            autoDetect = settings.getConfig().isEnabled("sub_codepage");
        } catch (Exception ignored) {
        }

        // Language hint: the selected track's language, else the subtitle language preference.
        String lang = "";
        if (autoDetect) {
            try {
                Format sel = getSelectedTextFormat();
                if (sel != null && sel.language != null && !sel.language.isEmpty()) {
                    lang = sel.language;
                } else {
                    // The fallback chain is the "pref_sub" config value, then the "pref_sub_lang"
                    // preference as its default, and finally an empty hint.
                    lang = settings.getConfig().getString(
                            "pref_sub",
                            ((SharedPreferences) settings.preferences).getString("pref_sub_lang", ""));
                    if (lang == null || lang.isEmpty()) {
                        lang = "";
                    }
                }
            } catch (Exception ignored) { }
        }

        final String finalUrl = path;
        final boolean finalAutoDetect = autoDetect;
        final String finalLang = lang;
        Thread worker = new Thread(new SearchResultsUpdater(this, finalUrl, finalAutoDetect, finalLang, myToken), "sample-sub-delay");
        // A daemon thread, so the worker does not keep the JVM from exiting.
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * Sets the path the delay is stored under and restores its saved delay. A saved negative
     * delay is kept pending until a subtitle file can be resolved.
     */
    public void setSubtitlePath(String filePath) {
        // A null path is treated as "", which turns off both restoring and saving.
        String finalPath = filePath != null ? filePath : "";
        currentPath = finalPath;

        long ms = 0L;
        if (!finalPath.isEmpty() && settings.getConfig().isEnabled("sub_delay")) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                ms = prefs.getLong("subdelay_s_" + currentPath, 0);
            } catch (Exception ignored) {
                ms = 0L;
            }
        }

        // A saved negative delay cannot be applied yet, because setDelay would reset it to 0
        // without a file. It is held in pendingDelay while 0 is applied, and
        // onTrackSelectionsChanged applies it once a file resolves.
        if (ms < 0) {
            pendingDelay = ms;
            ms = 0;
        } else {
            pendingDelay = 0L;
        }

        // Restoring neither shows the OSD nor writes the value back.
        setDelay(ms, false, false);
    }

    /**
     * Returns the selected track of the first type-3 group that has one, or null.
     */
    public Format getSelectedTextFormat() {
        Tracks tracks = player.getCurrentTracks();
        for (int i = 0, size = tracks.getGroups().size(); i < size; i++) {
            Tracks.Group group = (Tracks.Group)tracks.getGroups().get(i);
            // Groups are searched in order, and the first selected track of the first matching
            // group is returned even if later groups also have one.
            if (group.getType() == 3) {
                for (int j = 0; j < group.length; j++) {
                    if (group.isTrackSelected(j)) {
                        return group.getTrackFormat(j);
                    }
                }
            }
        }
        return null;
    }

    public void renderCues(List cuesToRender) {
        // Without a view this is a no-op, and errors from setCues are swallowed.
        if (subtitleView == null) return;
        try {
            subtitleView.setCues(cuesToRender);
        } catch (Exception e) {
        }
    }

    /**
     * Steps the delay in the direction of {@code signDir} by 100 ms, or 500 ms if
     * {@code shiftHeld}, rounded to a multiple of 100 ms.
     */
    public void adjustDelay(int signDir, boolean shiftHeld) {
        // A manual step discards any held negative delay.
        pendingDelay = 0;
        long current = subDelayMs;
        long step = shiftHeld ? 500L : 100L;
        long raw = Integer.signum(signDir) * step + current;
        // Example: with a delay of 250, signDir -3 and no shift, signum gives -1, raw is 150, 1.5
        // rounds to 2, and the result is 200. With 9800 and shift held, the raw value 10300 is
        // clamped to 10000.
        long snapped = (long)(Math.round(raw / 100.0) * 100L);
        long target = Math.max(-MAX_DELAY_MS, Math.min(MAX_DELAY_MS, snapped));
        // notify and fromUser are both true, so the OSD shows and the value is saved for
        // currentPath.
        setDelay(target, true, true);
    }

    @Override
    public void onTracksChanged(Cursor2 change) {
        // Returns at once when the delay is zero or while paused.
        if (subDelayMs == 0 || paused) return;
        if (subDelayMs > 0) {
            long currentPos = player.getCurrentPosition();
            ItemList mutations = change.items;
            ArrayDeque timestamps = (ArrayDeque) cueQueues.timestamps;
            ArrayDeque queuedCues = (ArrayDeque) cueQueues.cues;
            // Uses the same 400-entry cap as setDelay: the oldest position and batch are dropped
            // together, which keeps the two deques aligned.
            if (queuedCues.size() >= 400) {
                timestamps.pollFirst();
                queuedCues.pollFirst();
            }
            timestamps.addLast(new long[]{currentPos});
            queuedCues.addLast(mutations);
        }
        // Re-renders the controller's cues field rather than the incoming batch, so new player
        // cues do not show through while a delay is active.
        renderCues(cues);
    }

    @Override
    public void onTrackSelectionsChanged(Tracks tracks) {
       if (subDelayMs == 0) {
           // A held negative delay is applied as soon as a file path resolves; it is zeroed first,
           // so it is applied only once.
           if (pendingDelay < 0 && getSubtitleFilePath() != null) {
               long pending = pendingDelay;
               pendingDelay = 0L;
               setDelay(pending, false, false);
           }
       } else {
           // Under a non-zero delay, any track change drops the queued batches. A negative delay
           // then reloads the file for the new track, or falls back to 0 with an OSD message when
           // no file resolves, leaving the saved value untouched.
           clearCues();
           if (subDelayMs < 0) {
               if (getSubtitleFilePath() != null) {
                   loadSubtitles();
               } else {
                   setDelay(0L, true, false);
               }
           }
       }
    }

    @Override
    public void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
        clearCues();
    }
}
