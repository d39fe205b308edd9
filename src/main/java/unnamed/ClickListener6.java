/*
 * Lets one small object stand in for the live player activity under several listener interfaces.
 * Each method forwards to one activity call, whatever the kind. Controller visibility is mirrored
 * into controlsVisible, an unlocked channel position is switched to, and OSD messages show for
 * 2000 ms.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerView;

import lantevik.streambox.activity.ExoPlayerLiveActivity;

/**
 * The live player's callbacks: 0 the subtitle panel's owner (StepAction); 1 and 5 channel rows
 * (ClickDispatcher); 2 the audio settings changed; 3 the controller shown or hidden; 4 the parental
 * PIN accepted for a channel; 6 and 7 a short message for the OSD; 8 the idle screen woken by a
 * key; 9 and 10 the audio and video track dialogs' owner (DialogClickListener2, DialogListener).
 */
public final class ClickListener6 implements PlaybackObserver, PlayerView.ControllerVisibilityListener, UnlockCallback,
        OsdListener, Runnable {
    public final ExoPlayerLiveActivity activity;
    public final byte kind;

    public ClickListener6(ExoPlayerLiveActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        activity.updateInfoLabels();
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Only VISIBLE counts as visible; INVISIBLE and GONE both clear the flag.
        activity.controlsVisible = visibility == View.VISIBLE;
    }

    @Override
    public void onUnlocked(int position) {
        activity.switchToChannel(position);
    }

    @Override
    public void showMessage(String message) {
        activity.showOsdMessage(message, 2000L);
    }

    @Override
    public void run() {
        // Does nothing while playerView is null.
        if (activity.playerView != null) activity.playerView.showController();
    }
}
