/*
 * Runnable that refreshes the screens of a MultipleScreenActivity held by a PlayerEventListener;
 * both modes do the same thing.
 */
package unnamed;

import lantevik.streambox.activity.MultipleScreenActivity;

public final class ScreenRefreshTask implements Runnable {

    public final byte mode;
    public final PlayerEventListener screenHolder;

    public ScreenRefreshTask(PlayerEventListener listener, byte mode) {
        this.mode = mode;
        this.screenHolder = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MultipleScreenActivity activity = (MultipleScreenActivity) screenHolder.target;
                // Posted runs can arrive after the activity has started closing, and the update is
                // skipped in that case.
                if (!activity.isFinishing()) {
                    activity.updateScreens(activity.screens);
                }
                break;
            }
            default: {
                MultipleScreenActivity activity = (MultipleScreenActivity) screenHolder.target;
                if (!activity.isFinishing()) {
                    activity.updateScreens(activity.screens);
                }
                break;
            }
        }
    }
}
