/*
 * Routes taps on the live player's controls to ExoPlayerLiveActivity, with one listener class
 * serving every button and actionId, fixed at construction, choosing the action. Many cases call a
 * single activity method. Others read the static Callback live-channel list and play position,
 * toggle player state, swap button icons, or start another activity. Cases that index the channel
 * list first check the play position against the list size, and any id without its own case falls
 * through to casting the current stream.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.z4iptv.player.R;


import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;

public final class PlayerControlClickListener2 implements View.OnClickListener {

    /**
     * Fixed per listener instance, so each button gets its own listener with its own id.
     */
    public final byte actionId;
    public final ExoPlayerLiveActivity activity;

    public PlayerControlClickListener2(ExoPlayerLiveActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        switch (this.actionId) {
            case 0:
                this.activity.toggleChannelList(true);
                break;
            case 1:
                this.activity.closeOverlays();
                break;
            case 2:
                this.activity.toggleMediaInfo(false);
                break;
            case 3:
                this.activity.closeOverlays();
                break;
            case 4:
                this.activity.switchCategory(-1);
                break;
            case 5:
                this.activity.switchCategory(1);
                break;
            case 6:
                this.activity.showLockOverlay();
                break;
            case 7:
                // Passes the negation of the activity's current flag, so two taps return the lock
                // to where it started.
                this.activity.setScreenLocked(!this.activity.isScreenLocked);
                break;
            case 8:
                // The runnable with code 15 is built first so the same action runs either at once,
                // when there is no overlay image, or after the pulse animation ends.
                ActionRunnable2 actionRunnable2 = new ActionRunnable2(this.activity, (byte) 15);
                if (this.activity.screenLockOverlayImageView == null) {
                    actionRunnable2.run();
                    break;
                } else {
                    // Cancelling and resetting visibility, alpha and scale first makes a repeated
                    // tap start the pulse from full size and opacity instead of from a
                    // half-finished animation.
                    this.activity.screenLockOverlayImageView.animate().cancel();
                    this.activity.screenLockOverlayImageView.setVisibility(View.VISIBLE);
                    this.activity.screenLockOverlayImageView.setAlpha(1.0f);
                    this.activity.screenLockOverlayImageView.setScaleX(1.0f);
                    this.activity.screenLockOverlayImageView.setScaleY(1.0f);
                    // Scales up to 110% over 140 ms, and the end action is a TaskRunnable2
                    // wrapping the runnable built above.
                    this.activity.screenLockOverlayImageView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(140L).withEndAction(new TaskRunnable2(this.activity, actionRunnable2, (byte) 10)).start();
                    break;
                }
            case 9:
                this.activity.reloadStream(true);
                break;
            case 10:
                // Resets the shared static orientation flag to FALSE before the activity finishes.
                Callback.setIsOrientationPlayer(Boolean.FALSE);
                this.activity.finish();
                break;
            case 11:
                this.activity.enterPipMode();
                break;
            case 12:
                this.activity.playerView.toggleController();
                break;
            case 13:
                Dialog2 dialog2 = this.activity.player;
                // Flips playWhenReady, then stores isPausedByUser as its new negation: a tap that
                // pauses leaves playWhenReady false and isPausedByUser true.
                dialog2.setPlayWhenReady(!dialog2.getPlayWhenReady());
                this.activity.isPausedByUser = !this.activity.player.getPlayWhenReady();
                ExoPlayerLiveActivity exoPlayerLiveActivity = this.activity;
                // The icon is chosen from isPlaying() rather than from the flag just set.
                exoPlayerLiveActivity.playPauseButton.setImageResource(exoPlayerLiveActivity.player.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
                break;
            case 14:
                this.activity.switchToLastChannel();
                break;
            case 15:
                this.activity.showSleepTimerDialog();
                break;
            case 16:
                // This bounds check guards the get calls below, so an empty list or a position
                // outside 0 to size minus 1 makes the tap do nothing.
                if (!Callback.getArrayListLive().isEmpty() && Callback.getPlayPosLive() >= 0 && Callback.getPlayPosLive() < Callback.getArrayListLive().size()) {
                    LocalDatabase localDatabase = this.activity.channelListRepo;
                    // Toggles whether the current stream id is in fav_live. If present it is
                    // removed and the border icon is set; if absent it is added, passing 0, and
                    // the filled icon is set. A short toast follows either way.
                    if (localDatabase.hasLiveEntry("fav_live", Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID())) {
                        localDatabase.removeLiveChannel("fav_live", Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID());
                        this.activity.favButton.setImageResource(R.drawable.ic_favorite_border);
                        Toast.makeText(this.activity, this.activity.getString(R.string.fav_remove_success), Toast.LENGTH_SHORT).show();
                    } else {
                        localDatabase.addLiveChannel("fav_live", Callback.getArrayListLive().get(Callback.getPlayPosLive()), 0);
                        this.activity.favButton.setImageResource(R.drawable.ic_favorite);
                        Toast.makeText(this.activity, this.activity.getString(R.string.fav_success), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                break;
            case 17:
                // When showErrorIfUnavailable returns true the zap is skipped; otherwise
                // zapChannel gets -1 here and 1 in case 18.
                if (!this.activity.showErrorIfUnavailable()) {
                    this.activity.zapChannel(-1);
                    break;
                }
                break;
            case 18:
                if (!this.activity.showErrorIfUnavailable()) {
                    this.activity.zapChannel(1);
                    break;
                }
                break;
            case 19:
                // Needs the multiscreen feature and a valid play position. The new activity
                // receives is_player true and the current stream id, and this player finishes
                // after starting it.
                if (this.activity.settings.getFeatures().isEnabled("multiscreen") && !Callback.getArrayListLive().isEmpty() && Callback.getPlayPosLive() >= 0 && Callback.getPlayPosLive() < Callback.getArrayListLive().size()) {
                    Intent intent = new Intent(this.activity, MultipleScreenActivity.class);
                    intent.putExtra("is_player", true);
                    intent.putExtra("stream_id", Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID());
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    break;
                }
                break;
            case 20:
                // Does nothing until both the player and its view exist.
                if (this.activity.player != null && this.activity.playerView != null) {
                    CatalogStore catalogStore = this.activity.sleepPrefs;
                    // With no sleepPrefs, or when aspect_default is not permitted, the mode cycles
                    // here; otherwise the change goes to runIfPermitted with a DelayedPush.
                    if (catalogStore == null || !catalogStore.isPermitted("aspect_default")) {
                        // Cycle: 1 sets resize mode 3 and becomes 2, 2 sets 4 and becomes 3, and 3
                        // sets 0 and returns to 1. Any other value, such as 0, jumps to 1 without
                        // calling setResizeMode. For example, from 2 the view gets resize mode 4
                        // and the message shows aspect_zoom.
                        byte b = this.activity.scalingMode;
                        if (b == 1) {
                            this.activity.playerView.setResizeMode(3);
                            this.activity.scalingMode = (byte) 2;
                        } else if (b == 2) {
                            this.activity.playerView.setResizeMode(4);
                            this.activity.scalingMode = (byte) 3;
                        } else if (b != 3) {
                            this.activity.scalingMode = (byte) 1;
                        } else {
                            this.activity.playerView.setResizeMode(0);
                            this.activity.scalingMode = (byte) 1;
                        }
                        this.activity.player.refreshVideoSize();
                        this.activity.playerView.applyResizeMode();
                        // The label follows the new mode: 2 is fill, 3 is zoom, and anything else
                        // is fit.
                        byte b2 = this.activity.scalingMode;
                        if (b2 == 2) {
                            i = R.string.aspect_fill;
                        } else if (b2 == 3) {
                            i = R.string.aspect_zoom;
                        } else {
                            i = R.string.aspect_fit;
                        }
                        this.activity.showOsdMessage(this.activity.getString(i), 1200L);
                        break;
                    } else {
                        this.activity.sleepPrefs.runIfPermitted(new DelayedPush((byte) 3), "aspect_default");
                        break;
                    }
                }
                break;
            case 21:
                this.activity.toggleMediaInfo(true);
                break;
            case 22:
                this.activity.toggleStatsOverlay();
                this.activity.updateInfoLabels();
                break;
            case 23:
                this.activity.toggleMediaInfo(false);
                // Media info is hidden before the report dialog is shown.
                this.activity.showReportDialog();
                break;
            case 24:
                new ActionRunnable2(this.activity, (byte) 20).run();
                break;
            case 25:
                // Toggles the wrapper's secondary state, then refreshes the info labels so they
                // reflect it.
                this.activity.playerWrapper.toggleSecondary();
                this.activity.updateInfoLabels();
                break;
            case 26:
                this.activity.toggleMediaInfo(false);
                // Media info is hidden before playback restarts from the beginning.
                this.activity.watchFromStart();
                break;
            case 27:
                this.activity.showSleepTimerDialog();
                break;
            case 28:
                this.activity.openSupport();
                break;
            default:
                // Any id without its own case, including 29 and above or a negative byte, sends
                // the current live URL and channel title to DlnaUtils.castToDevice.
                DlnaUtils.castToDevice(this.activity, this.activity.currentLiveUrl, this.activity.currentChannelTitle);
                break;
        }
    }
}
