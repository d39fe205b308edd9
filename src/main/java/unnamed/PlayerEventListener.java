/*
 * Reacts to playback states and player errors for one of four player slots in a
 * MultipleScreenActivity, picked by type 0 to 3, or for a LauncherActivity when type is any other
 * value. For a slot, state 3 reveals its player views and resets its retry counter to 1, state 2
 * shows its progress view, and state 4 on an active player schedules a retry 600 ms later on the
 * main looper. Errors use the same per-slot counter, may switch the slot's URL once to
 * alternateUrl's result, and wait PlayerUtils.getRetryDelayMs for the new count. When the counter
 * reaches 5 or the URL is empty, the slot gives up: the player is stopped, the placeholder shown
 * and a toast posted. Counters, URLs and switch flags all live on the activity, so this listener
 * holds only the activity and the type.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.z4iptv.player.R;

import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.MultipleScreenActivity;

public final class PlayerEventListener implements ItemListener2 {
    /**
     * Cast to MultipleScreenActivity for types 0 to 3 and to LauncherActivity otherwise, so the
     * activity passed in must match the type.
     */
    public final ComponentActivity target;
    /**
     * Selects the slot (0 to 3) or the launcher path (any other value) in both callbacks.
     */
    public final byte type;

    public PlayerEventListener(ComponentActivity activity, byte eventType) {
        type = eventType;
        target = activity;
    }

    @Override
    public final void onPlaybackState(int state) {
        switch (type) {
            case 0:
                // A target of another class makes this cast throw ClassCastException.
                MultipleScreenActivity activity = (MultipleScreenActivity)target;
                if (state == 3) {
                    activity.findViewById(R.id.vw_player_one).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_one).setVisibility(View.VISIBLE);
                    activity.controlsOne.setVisibility(View.VISIBLE);
                    // Only slot one clears isFirstLoading; the other slots leave it unchanged.
                    activity.isFirstLoading = false;
                    activity.progressOne.setVisibility(View.GONE);
                    // Resetting to 1 on state 3 gives a later stall or error the full retry budget
                    // again.
                    activity.retryCountOne = 1;
                } else if (state == 2) {
                    activity.progressOne.setVisibility(View.VISIBLE);
                } else if (state == 4 && activity.isPlayerActive(activity.playerOne)) {
                    // The counter starts at 1 and retries run while it is below 5, so at most four
                    // retries happen (counts 2, 3, 4, 5) before the next failure gives up; an
                    // empty urlOne skips retrying entirely.
                    if (activity.retryCountOne < 5 && !activity.urlOne.isEmpty()) {
                        ++activity.retryCountOne;
                        activity.progressOne.setVisibility(View.VISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 0), 600L);
                    } else {
                        // Giving up also resets the counter to 1, so the slot's next playback
                        // starts with a fresh budget.
                        activity.retryCountOne = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerOne);
                        activity.progressOne.setVisibility(View.GONE);
                        activity.placeholderOne.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_one).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_one).setVisibility(View.GONE);
                        // Stalls report the fixed pb_err_stall text, unlike errors, whose message
                        // comes from PlayerUtils.getErrorMessage.
                        Toast.makeText(activity, R.string.pb_err_stall, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                // Slot two repeats slot one's handling with its own views, counter, URL and
                // player; its view ids are spelled "tow".
                activity = (MultipleScreenActivity)target;
                if (state == 3) {
                    activity.findViewById(R.id.vw_player_tow).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_tow).setVisibility(View.VISIBLE);
                    activity.controlsTwo.setVisibility(View.VISIBLE);
                    activity.progressTwo.setVisibility(View.GONE);
                    activity.retryCountTwo = 1;
                } else if (state == 2) {
                    activity.progressTwo.setVisibility(View.VISIBLE);
                } else if (state == 4 && activity.isPlayerActive(activity.playerTwo)) {
                    if (activity.retryCountTwo < 5 && !activity.urlTwo.isEmpty()) {
                        ++activity.retryCountTwo;
                        activity.progressTwo.setVisibility(View.VISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 0), 600L);
                    } else {
                        activity.retryCountTwo = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerTwo);
                        activity.progressTwo.setVisibility(View.GONE);
                        activity.placeholderTwo.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_tow).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_tow).setVisibility(View.GONE);
                        Toast.makeText(activity, R.string.pb_err_stall, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // Slot three repeats the same handling with its own views, counter, URL and
                // player.
                activity = (MultipleScreenActivity)target;
                if (state == 3) {
                    activity.findViewById(R.id.vw_player_three).setVisibility(View.VISIBLE);
                    activity.controlsThree.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_three).setVisibility(View.VISIBLE);
                    activity.progressThree.setVisibility(View.GONE);
                    activity.retryCountThree = 1;
                } else if (state == 2) {
                    activity.progressThree.setVisibility(View.VISIBLE);
                } else if (state == 4 && activity.isPlayerActive(activity.playerThree)) {
                    if (activity.retryCountThree < 5 && !activity.urlThree.isEmpty()) {
                        ++activity.retryCountThree;
                        activity.progressThree.setVisibility(View.VISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 1), 600L);
                    } else {
                        activity.retryCountThree = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerThree);
                        activity.progressThree.setVisibility(View.GONE);
                        activity.placeholderThree.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_three).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_three).setVisibility(View.GONE);
                        Toast.makeText(activity, R.string.pb_err_stall, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                // Slot four repeats the same handling with its own views, counter, URL and player.
                activity = (MultipleScreenActivity)target;
                if (state == 3) {
                    activity.findViewById(R.id.vw_player_four).setVisibility(View.VISIBLE);
                    activity.controlsFour.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_four).setVisibility(View.VISIBLE);
                    activity.progressFour.setVisibility(View.GONE);
                    activity.retryCountFour = 1;
                } else if (state == 2) {
                    activity.progressFour.setVisibility(View.VISIBLE);
                } else if (state == 4 && activity.isPlayerActive(activity.playerFour)) {
                    if (activity.retryCountFour < 5 && !activity.urlFour.isEmpty()) {
                        ++activity.retryCountFour;
                        activity.progressFour.setVisibility(View.VISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 0), 600L);
                    } else {
                        activity.retryCountFour = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerFour);
                        activity.progressFour.setVisibility(View.GONE);
                        activity.placeholderFour.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_four).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_four).setVisibility(View.GONE);
                        Toast.makeText(activity, R.string.pb_err_stall, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // For the launcher only state 4 does anything, and runStartupChecks is skipped
                // once the launcher is finishing.
                if (state == 4) {
                    LauncherActivity launcher = (LauncherActivity)target;
                    if (!launcher.isFinishing()) {
                        launcher.runStartupChecks();
                    }
                }
        }

    }

    @Override
    public final void onPlayerError(DecoderInfo error) {
        switch (type) {
            case 0:
                MultipleScreenActivity activity = (MultipleScreenActivity)target;
                // Errors arriving while the activity is finishing are dropped, so no retry is
                // scheduled on a closing screen.
                if (!activity.isFinishing()) {
                    // recoverable stays false unless URL fallback is enabled and slot one has not
                    // switched yet, so the alternate URL is tried at most once while
                    // urlSwitchedOne stays set; this method never clears it.
                    boolean recoverable = false;
                    if (activity.isUrlFallbackEnabled() && !activity.urlSwitchedOne) {
                        recoverable = PlayerUtils.isRecoverable(error);
                    }

                    // This counter is shared with the state 4 retries above, so stalls and errors
                    // draw from one budget of four retries.
                    if (activity.retryCountOne < 5 && !activity.urlOne.isEmpty() && (recoverable || PlayerUtils.isRetryable(error))) {
                        if (recoverable) {
                            // The flag is set before the URL changes, so a later recoverable error
                            // on this slot retries without switching again.
                            activity.urlSwitchedOne = true;
                            // Later retries of this slot see the address from alternateUrl, not
                            // the original urlOne.
                            activity.urlOne = MultipleScreenActivity.alternateUrl(activity.urlOne);
                        }
                        ++activity.retryCountOne;
                        // The counter is raised before the toast, so from a count of 1 the first
                        // error shows "Playback error - 2/5 " and waits getRetryDelayMs(2).
                        Toast.makeText(activity, "Playback error - " + activity.retryCountOne + "/5 ", Toast.LENGTH_SHORT).show();
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 1), PlayerUtils.getRetryDelayMs(activity.retryCountOne));
                    } else {
                        // Giving up resets the counter to 1 and shows the error text from
                        // getErrorMessage.
                        activity.retryCountOne = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerOne);
                        activity.progressOne.setVisibility(View.GONE);
                        activity.placeholderOne.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_one).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_one).setVisibility(View.GONE);
                        String message = PlayerUtils.getErrorMessage(activity, error);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                // Slot two applies the same error handling with urlSwitchedTwo, urlTwo and
                // retryCountTwo.
                activity = (MultipleScreenActivity)target;
                if (!activity.isFinishing()) {
                    boolean recoverable = false;
                    if (activity.isUrlFallbackEnabled() && !activity.urlSwitchedTwo) {
                        recoverable = PlayerUtils.isRecoverable(error);
                    }

                    if (activity.retryCountTwo < 5 && !activity.urlTwo.isEmpty() && (recoverable || PlayerUtils.isRetryable(error))) {
                        if (recoverable) {
                            activity.urlSwitchedTwo = true;
                            activity.urlTwo = MultipleScreenActivity.alternateUrl(activity.urlTwo);
                        }
                        ++activity.retryCountTwo;
                        Toast.makeText(activity, "Playback error - " + activity.retryCountTwo + "/5 ", Toast.LENGTH_SHORT).show();
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 1), PlayerUtils.getRetryDelayMs(activity.retryCountTwo));
                    } else {
                        activity.retryCountTwo = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerTwo);
                        activity.progressTwo.setVisibility(View.GONE);
                        activity.placeholderTwo.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_tow).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_tow).setVisibility(View.GONE);
                        String message = PlayerUtils.getErrorMessage(activity, error);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // Slot three applies the same error handling with urlSwitchedThree, urlThree and
                // retryCountThree.
                activity = (MultipleScreenActivity)target;
                if (!activity.isFinishing()) {
                    boolean recoverable = false;
                    if (activity.isUrlFallbackEnabled() && !activity.urlSwitchedThree) {
                        recoverable = PlayerUtils.isRecoverable(error);
                    }

                    if (activity.retryCountThree < 5 && !activity.urlThree.isEmpty() && (recoverable || PlayerUtils.isRetryable(error))) {
                        if (recoverable) {
                            activity.urlSwitchedThree = true;
                            activity.urlThree = MultipleScreenActivity.alternateUrl(activity.urlThree);
                        }
                        ++activity.retryCountThree;
                        Toast.makeText(activity, "Playback error - " + activity.retryCountThree + "/5 ", Toast.LENGTH_SHORT).show();
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 0), PlayerUtils.getRetryDelayMs(activity.retryCountThree));
                    } else {
                        activity.retryCountThree = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerThree);
                        activity.progressThree.setVisibility(View.GONE);
                        activity.placeholderThree.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_three).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_three).setVisibility(View.GONE);
                        String message = PlayerUtils.getErrorMessage(activity, error);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                // Slot four applies the same error handling with urlSwitchedFour, urlFour and
                // retryCountFour.
                activity = (MultipleScreenActivity)target;
                if (!activity.isFinishing()) {
                    boolean recoverable = false;
                    if (activity.isUrlFallbackEnabled() && !activity.urlSwitchedFour) {
                        recoverable = PlayerUtils.isRecoverable(error);
                    }

                    if (activity.retryCountFour < 5 && !activity.urlFour.isEmpty() && (recoverable || PlayerUtils.isRetryable(error))) {
                        if (recoverable) {
                            activity.urlSwitchedFour = true;
                            activity.urlFour = MultipleScreenActivity.alternateUrl(activity.urlFour);
                        }
                        ++activity.retryCountFour;
                        Toast.makeText(activity, "Playback error - " + activity.retryCountFour + "/5 ", Toast.LENGTH_SHORT).show();
                        (new Handler(Looper.getMainLooper())).postDelayed(new ScreenRefreshTask(this, (byte) 1), PlayerUtils.getRetryDelayMs(activity.retryCountFour));
                    } else {
                        activity.retryCountFour = 1;
                        MultipleScreenActivity.stopPlayer(activity.playerFour);
                        activity.progressFour.setVisibility(View.GONE);
                        activity.placeholderFour.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.vw_player_four).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_four).setVisibility(View.GONE);
                        String message = PlayerUtils.getErrorMessage(activity, error);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // For the launcher, every error, whatever its kind, reruns runStartupChecks unless
                // the launcher is finishing.
                LauncherActivity launcher = (LauncherActivity)target;
                if (!launcher.isFinishing()) {
                    launcher.runStartupChecks();
                }
        }

    }
}
