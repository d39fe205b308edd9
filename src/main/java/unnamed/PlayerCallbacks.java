/*
 * Implements several screen listener interfaces in one class; each instance is made for one role,
 * recorded in the kind byte, and forwards to the shared ExoPlayerActivity.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Format;
import androidx.media3.ui.PlayerView;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.callback.Callback;

import org.json.JSONArray;

/**
 * The VOD player's callbacks: 0 an episode picked in the episode list; 1 the audio settings changed;
 * 2 the controller shown or hidden (the toolbar and skip-next button follow it unless the screen is
 * locked); 3 and 4 a short message for the overlay;
 * 5 the file URL of a sidecar subtitle track (ids "sidecar-N" index the subtitles JSON); 6 the idle screen woken by a key.
 */
public final class PlayerCallbacks implements IntListener, PlayerView.ControllerVisibilityListener, PlaybackObserver,
        OsdListener, SubtitleFileResolver, Runnable {
    public final ExoPlayerActivity activity;
    public final byte kind;

    public PlayerCallbacks(ExoPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSelected(int index) {
        ExoPlayerActivity a = activity;
        a.setEpisodeListVisible(false);
        // Picking the episode already playing only hides the list. Otherwise progress is saved
        // while Callback still holds the old index, then the new index is set and playback starts.
        if (index != Callback.getPlayPosEpisodes()) {
            a.saveWatchProgress();
            Callback.setPlayPosEpisodes(index);
            a.startPlayback();
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        ExoPlayerActivity a = activity;
        // controlsVisible is updated even while the screen is locked, so it is correct on unlock;
        // only the view changes are skipped.
        a.controlsVisible = visibility == View.VISIBLE;
        if (a.isLocked) return;
        if (a.toolbarView != null) a.toolbarView.setVisibility(a.controlsVisible ? View.VISIBLE : View.GONE);
        // The skip-next button follows the controller only for episode content.
        if (a.contentType.equals("episodes") && a.skipNextView != null) {
            a.skipNextView.setVisibility(a.controlsVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onChanged() {
        activity.updateOverlayLabels();
    }

    @Override
    public void showMessage(String message) {
        // Each message stays up for 2000 ms.
        activity.showOverlayMessage(message, 2000L);
    }

    @Override
    public void run() {
        if (activity.playerView != null) activity.playerView.showController();
    }

    @Override
    public String resolve(Format format) {
        // Example: the id sidecar-2 gives index 2, the text after the eight-character prefix, and
        // the trimmed url of the third JSON entry. A missing url gives an empty string. Any other
        // id, bad JSON, a non-number or an index out of range gives null.
        if (format.id == null || !format.id.startsWith("sidecar-")) return null;
        try {
            return new JSONArray(activity.episodeSubtitlesJson).getJSONObject(Integer.parseInt(format.id.substring(8)))
                    .optString("url", "").trim();
        } catch (Exception e) {
            return null;
        }
    }
}
