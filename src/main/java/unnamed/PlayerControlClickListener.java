/*
 * Routes clicks from the player screen's controls to ExoPlayerActivity, using the action byte
 * fixed at construction to pick one behaviour per control. Most cases call a single activity
 * method. The aspect, sleep-timer and speed cases first ask the activity's mediaSourceFactory
 * whether a named setting is permitted, and if so they hand a DelayedPush to runIfPermitted
 * instead of acting locally. The external-player case builds a playback URL per content type,
 * going through the shared LocalMediaServer for downloaded and local files.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import androidx.nemosofts.utils.PlayerAPI;

import com.z4iptv.player.R;


import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.utils.player.CustomPlayerView;

/**
 * One listener class serves many player controls. The action value picks the behaviour, and
 * unknown values (26, the episode list's close) close the open panel just as 24 does.
 */
final public class PlayerControlClickListener implements View.OnClickListener {

    public final ExoPlayerActivity activity;
    public final byte action;

    public PlayerControlClickListener(ExoPlayerActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        // Only the speed case uses these: selectedIndex defaults to 2, the 1x entry, and index is
        // the loop counter over the speed table.
        int selectedIndex = 2;
        int index = 0;
        ExoPlayerActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.dismissUpNextPanel();
                activity.playNextEpisode();
                return;
            }
            case 1: {
                activity.dismissUpNextPanel();
                CustomPlayerView playerView = activity.playerView;
                if (playerView != null) {
                    playerView.i();
                }
                return;
            }
            case 2: {
                activity.openSupport();
                return;
            }
            case 3: {
                activity.reportProblem("wont_play");
                return;
            }
            case 4: {
                activity.retryPlayback();
                return;
            }
            case 5: {
                activity.showLockOverlay();
                return;
            }
            case 6: {
                activity.setScreenLocked(!activity.isLocked);
                return;
            }
            case 7: {
                // Built before the branch so the same action runs at once when there is no unlock
                // button, or is passed to the animation's end action otherwise.
                PlayerActionRunnable unlockAction = new PlayerActionRunnable(activity, (byte) 9);
                View unlockView = activity.unlockButton;
                if (unlockView == null) {
                    unlockAction.run();
                } else {
                    // Short scale-up pulse, then run the action
                    unlockView.animate().cancel();
                    // Visibility, alpha and scale are forced back to their rest values first, so a
                    // cancelled earlier pulse cannot leave the button hidden or half scaled.
                    activity.unlockButton.setVisibility(View.VISIBLE);
                    activity.unlockButton.setAlpha(1.0F);
                    activity.unlockButton.setScaleX(1.0F);
                    activity.unlockButton.setScaleY(1.0F);
                    activity.unlockButton.animate().scaleX(1.1F).scaleY(1.1F).setDuration(140L)
                            .withEndAction(new TwoArgRunnable(activity, unlockAction, (byte) 8)).start();
                }
                return;
            }
            case 8: {
                // Does nothing unless both a player and a player view exist.
                if (activity.exoPlayer != null && activity.playerView != null) {
                    CatalogStore featureGate = activity.mediaSourceFactory;
                    // When the gate permits aspect_default, the DelayedPush goes to runIfPermitted
                    // and the local resize cycle is skipped.
                    if (featureGate != null && featureGate.isPermitted("aspect_default")) {
                        activity.mediaSourceFactory.runIfPermitted(new DelayedPush((byte) 3), "aspect_default");
                    } else {
                        // Cycle the resize mode: fit -> fill -> zoom -> fit
                        byte mode = activity.aspectMode;
                        // Traced: mode 1 sets resize mode 3 and becomes 2, mode 2 sets 4 and
                        // becomes 3, and mode 3 sets 0 and becomes 1. Any other value just becomes
                        // 1 without touching the view's resize mode.
                        if (mode != 1) {
                            if (mode != 2) {
                                if (mode != 3) {
                                    activity.aspectMode = 1;
                                } else {
                                    activity.playerView.setResizeMode(0);
                                    activity.aspectMode = 1;
                                }
                            } else {
                                activity.playerView.setResizeMode(4);
                                activity.aspectMode = 3;
                            }
                        } else {
                            activity.playerView.setResizeMode(3);
                            activity.aspectMode = 2;
                        }
                        activity.playerView.i();
                        byte newMode = activity.aspectMode;
                        // The label follows the new mode, with anything other than 2 or 3 shown as
                        // fit, and it stays up for 1200 ms.
                        activity.showOverlayMessage(activity.getString(newMode == 2 ? R.string.aspect_fill
                                : newMode == 3 ? R.string.aspect_zoom : R.string.aspect_fit), 1200L);
                    }
                }
                return;
            }
            case 9: {
                activity.enterPip();
                return;
            }
            case 10: {
                activity.setInfoPanelVisible(true);
                return;
            }
            case 11: {
                CatalogStore featureGate = activity.mediaSourceFactory;
                // Same gate as the aspect case, keyed on sleep_default.
                if (featureGate != null && featureGate.isPermitted("sleep_default")) {
                    activity.mediaSourceFactory.runIfPermitted(new DelayedPush((byte) 3), "sleep_default");
                } else {
                    // These labels and the minute array passed below are parallel: the tapped row
                    // index picks the minutes, so the first row (off) maps to 0 and the last maps
                    // to 90. Both must keep six entries in the same order.
                    String[] labels = {activity.getString(R.string.sleep_timer_off),
                            "15 " + activity.getString(R.string.minutes),
                            "30 " + activity.getString(R.string.minutes),
                            "45 " + activity.getString(R.string.minutes),
                            "60 " + activity.getString(R.string.minutes),
                            "90 " + activity.getString(R.string.minutes)};
                    new AlertDialog.Builder(activity, R.style.ThemeDialog).setTitle(R.string.sleep_timer)
                            .setItems(labels, new DialogClickListener2(activity, new int[]{0, 15, 30, 45, 60, 90}, (byte) 7))
                            .show();
                }
                return;
            }
            case 12: {
                activity.showSubtitleMenu();
                return;
            }
            case 13: {
                CatalogStore featureGate = activity.mediaSourceFactory;
                // The gate test is inverted here but has the same outcome as in the other cases:
                // without permission for speed_default, the dialog opens locally.
                if (featureGate == null || !featureGate.isPermitted("speed_default")) {
                    String[] labels = {"0.5x", "0.75x", activity.getString(R.string.speed_normal) + " (1x)",
                            "1.25x", "1.5x", "1.75x", "2x"};
                    float[] speeds = {0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 1.75F, 2.0F};
                    // Marks the entry within 0.01 of the current speed, so float rounding cannot
                    // miss a match. For a speed of 1.5 the loop stops at index 4, while 1.3
                    // matches nothing and leaves the 1x entry selected. The bound 7 must match
                    // both arrays.
                    for (; index < 7; index++) {
                        if (Math.abs(speeds[index] - activity.playbackSpeed) < 0.01F) {
                            selectedIndex = index;
                            break;
                        }
                    }
                    new AlertDialog.Builder(activity, R.style.ThemeDialog).setTitle(R.string.playback_speed)
                            .setSingleChoiceItems(labels, selectedIndex, new DialogClickListener2(activity, speeds, (byte) 6))
                            .show();
                    return;
                }
                activity.mediaSourceFactory.runIfPermitted(new DelayedPush((byte) 3), "speed_default");
                return;
            }
            case 14: {
                // Resets the orientation flag in Callback before the activity finishes.
                Callback.setIsOrientationPlayer(Boolean.FALSE);
                activity.finish();
                return;
            }
            case 15: {
                activity.playerView.c();
                return;
            }
            case 16: {
                activity.playNextEpisode();
                return;
            }
            case 17: {
                activity.playerView.c();
                // The info panel is hidden before the episode list is shown.
                activity.findViewById(R.id.ll_media).setVisibility(View.GONE);
                activity.setEpisodeListVisible(true);
                return;
            }
            case 18: {
                String movieURL;
                // Any exception while building the URL falls back to the raw currentUrl.
                try {
                    // contentType is compared by calling equals on the field itself, so a null
                    // value throws here and falls back to currentUrl through the catch below.
                    if (activity.contentType.equals("movie")) {
                        movieURL = PlayerAPI.getMovieURL(activity.settingsManager.getServerUrl(""),
                                activity.settingsManager.getUsername(), activity.settingsManager.getPassword(),
                                activity.movieId, activity.containerExtension);
                    } else {
                        boolean isEpisode = activity.contentType.equals("episodes");
                        movieURL = null;
                        // For episodes with no current episode, movieURL stays null, and that null
                        // is what the external player receives.
                        if (isEpisode) {
                            ItemEpisodes currentEpisode = Callback.getCurrentEpisode();
                            if (currentEpisode != null) {
                                movieURL = PlayerAPI.getEpisodeURL(activity.settingsManager.getServerUrl(""),
                                        activity.settingsManager.getUsername(), activity.settingsManager.getPassword(),
                                        currentEpisode.getId(), currentEpisode.getContainerExtension());
                            }
                        } else if ("download".equals(activity.contentType)) {
                            // Downloaded files are prepared with true and key and IV specs built
                            // from the activity's raw bytes, whereas non-content local files pass
                            // false and null specs.
                            LocalMediaServer server = LocalMediaServer.getInstance();
                            String videoUrl = activity.currentUrl;
                            SecretKeySpec keySpec = new SecretKeySpec(activity.aesKeyBytes, "AES");
                            IvParameterSpec ivSpec = new IvParameterSpec(activity.aesIvBytes);
                            // Preparation locks on the shared LocalMediaServer instance, so other
                            // code that synchronizes on it cannot interleave with this call.
                            synchronized (server) {
                                movieURL = server.prepareFile(videoUrl, true, keySpec, ivSpec);
                            }
                        } else if ("local".equals(activity.contentType)) {
                            LocalMediaServer server = LocalMediaServer.getInstance();
                            String videoUrl = activity.currentUrl;
                            synchronized (server) {
                                if (videoUrl != null && videoUrl.startsWith("content://")) {
                                    movieURL = server.prepareUri(
                                            activity.getApplicationContext().getContentResolver(), Uri.parse(videoUrl));
                                } else {
                                    movieURL = server.prepareFile(videoUrl, false, null, null);
                                }
                            }
                        } else {
                            // Other playback types use currentUrl unchanged.
                            movieURL = activity.currentUrl;
                        }
                    }
                } catch (Exception e) {
                    movieURL = activity.currentUrl;
                }
                StreamUtils.openExternalPlayer(activity, movieURL, activity.title);
                return;
            }
            case 19: {
                activity.toggleStats();
                activity.dismissOverlays();
                return;
            }
            case 20: {
                activity.setInfoPanelVisible(false);
                activity.reportProblem("");
                return;
            }
            case 21: {
                activity.audioController.toggleMode();
                return;
            }
            case 22: {
                activity.audioController.toggleSecondary();
                activity.dismissOverlays();
                return;
            }
            case 23: {
                activity.setInfoPanelVisible(false);
                return;
            }
            case 24: {
                activity.dismissOverlays();
                return;
            }
            case 25: {
                // The pending retry is removed so it cannot fire after leaving for renewal.
                activity.overlayHandler.removeCallbacks(activity.retryHideTask);
                NoticeManager.openScreen(activity, "renew");
                return;
            }
            default: {
                activity.dismissOverlays();
                return;
            }
        }
    }
}
